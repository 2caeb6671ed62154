package com.galdatec.hatch.feed.presentation.view

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.commerce.SurveyViewModel2
import app.databinding2.SurveyOptionsBinding
import app.feed.listeners.SurveyTextPickerParamsFactory
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The survey of an activity, answered by choosing among its options (SurveyOptionsBinding on
 * SurveyViewModel2, for the "activityId" argument): the question, one button per option and the
 * submit button.
 */
class SurveyTextPickerFragment : Fragment(R.layout.fragment_survey_text_picker) {

    val viewModel: SurveyViewModel2 by viewModel { SurveyTextPickerParamsFactory(this).invoke() as ParametersHolder }

    lateinit var binding: SurveyOptionsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SurveyOptionsBinding(DataBindingUtil.getDefaultComponent(), view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}
