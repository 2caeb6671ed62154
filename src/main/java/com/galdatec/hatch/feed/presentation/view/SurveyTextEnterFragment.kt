package com.galdatec.hatch.feed.presentation.view

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.commerce.SurveyViewModel
import app.databinding2.SurveyTextBinding
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The survey of an activity, answered by text (SurveyTextBinding on SurveyViewModel, for the
 * "activityId" argument): the question, the answer field and the submit button.
 */
class SurveyTextEnterFragment : Fragment(R.layout.fragment_survey_text_enter) {

    val viewModel: SurveyViewModel by viewModel { parametersOf(requireArguments().getString("activityId")) }

    lateinit var binding: SurveyTextBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SurveyTextBinding(DataBindingUtil.getDefaultComponent(), view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}
