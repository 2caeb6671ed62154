package com.galdatec.hatch.feed.presentation.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.binding.bindBanner
import app.binding.navigateFromView
import app.commerce.PromoDetailViewModel
import app.feed.listeners.PromoDetailParamsFactory
import app.feed.listeners.PromoInsetsListener
import app.observable.ObservableSource
import app.view2.WeblinkClickListener
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * A promo card's detail (`galdatec://promo/{itemId}`): PromoDetailViewModel, its parameters from
 * the arguments (PromoDetailParamsFactory), loads the promo and gives its title, description and
 * buttons (each opens its link, WeblinkClickListener); a failed load shows its banner, whose action leaves the screen.
 */
class PromoDetailFragment : Fragment(R.layout.fragment_promo_card_detail) {

    @Suppress("UNCHECKED_CAST")
    val viewModel: PromoDetailViewModel by viewModel(parameters = PromoDetailParamsFactory(this) as () -> ParametersHolder)

    lateinit var binding: Views

    /** The screen's views, as the screen and PromoInsetsListener use them. */
    class Views(val root: View) {
        val headerLayout: View = root.requireViewById(R.id.promo_detail_header)
        val scrollContainer: View = root.requireViewById(R.id.promo_detail_scroll)
        val title: TextView = root.requireViewById(R.id.promo_detail_title)
        val description: TextView = root.requireViewById(R.id.promo_detail_description)
        val buttons: LinearLayout = root.requireViewById(R.id.promo_detail_buttons)
        val banner: ViewGroup = root.requireViewById(R.id.promo_detail_banner)
        val loading: View = root.requireViewById(R.id.promo_detail_loading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = Views(view)
        binding = views
        ViewCompat.setOnApplyWindowInsetsListener(view, PromoInsetsListener(this))
        val handler = PromoDetailViewModel.ItemHandler(viewModel)
        viewModel.detailItem.observe(viewLifecycleOwner) { detail ->
            views.title.text = detail.title
            views.description.text = detail.description
            views.buttons.removeAllViews()
            detail.buttons.forEach { item ->
                views.buttons.addView(Button(view.context).apply {
                    text = item.title
                    setOnClickListener(WeblinkClickListener(handler, item))
                })
            }
        }
        viewModel.shareResult.observe(viewLifecycleOwner) { view.navigateFromView(it) }
        val loadingObserver = object : ObservableSource.Observer2 {
            override fun onChanged(sender: ObservableSource, propertyId: Int) {
                views.loading.visibility = if (viewModel.isLoading.get()) View.VISIBLE else View.GONE
            }
        }
        val bannerObserver = object : ObservableSource.Observer2 {
            override fun onChanged(sender: ObservableSource, propertyId: Int) {
                views.banner.bindBanner(viewModel.toastEvent.get())
            }
        }
        viewModel.isLoading.addObserver(loadingObserver)
        viewModel.toastEvent.addObserver(bannerObserver)
        loadingObserver.onChanged(viewModel.isLoading, 0)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                viewModel.isLoading.removeObserver(loadingObserver)
                viewModel.toastEvent.removeObserver(bannerObserver)
            }
        })
    }
}
