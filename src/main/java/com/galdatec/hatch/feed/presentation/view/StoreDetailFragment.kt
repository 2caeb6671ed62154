package com.galdatec.hatch.feed.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.commerce.ShareViewModel
import app.feed.listeners.StoreDetailParamsFactory
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * A store card's detail screen: ShareViewModel (its parameters from the arguments,
 * StoreDetailParamsFactory) gives the card's title and its formatted description, and the loading
 * view while the card loads.
 */
class StoreDetailFragment : Fragment(R.layout.fragment_store_card_detail) {

    @Suppress("UNCHECKED_CAST")
    val viewModel: ShareViewModel by viewModel(parameters = StoreDetailParamsFactory(this) as () -> ParametersHolder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val loading = view.findViewById<View>(R.id.store_card_detail_loading)!!
        viewModel.finishEvents.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.store_card_detail_title)!!.text = it.title }
        viewModel.formattedDetailText.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.store_card_detail_text)!!.text = it
            loading.visibility = if (viewModel.isLoadingFlag.get()) View.VISIBLE else View.GONE
        }
    }
}
