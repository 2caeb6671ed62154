package com.galdatec.hatch.myzumiezstore.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.TabPagerBinding
import app.flow.ArgumentSupplier
import app.flow.ChooseStoreLinksProvider
import app.flow.ChooseStoreQueryCollector
import app.flow.ChooseStoreSearchCloseListener
import app.flow.ChooseStoreSearchOpenListener
import app.flow.FilterNotBlankFlow
import app.flow.FindStoresTabConfigurator
import app.flow.FunctionObserver
import app.flow.StoreListHandler
import app.storelocator.ScreenViewModel
import app.ui.textChanges
import com.galdatec.hatch.R
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The choose-my-store screen (galdatec://main/list) on TabPagerBinding: two pages under their tabs
 * (FindStoresTabConfigurator), the nearby stores and the list of all stores (StoreListPageFragment),
 * and the search bar, which ScreenViewModel's searchState opens and closes (StoreListHandler); the
 * text typed there searches the list page by name or city (ChooseStoreQueryCollector). Arguments:
 * isSelectable, screenLink (the list's own link when none is given).
 */
class ChooseMyStoreFragment : Fragment() {

    lateinit var binding: TabPagerBinding

    @JvmField
    val screenLink: Lazy<MainScreenLink.Browse> = lazy { ArgumentSupplier(this, 0)() as MainScreenLink.Browse? ?: MainScreenLink.Browse.ListView2 }

    @JvmField
    val screenViewModel: Lazy<ScreenViewModel> = viewModel { ChooseStoreLinksProvider(this).invoke() as ParametersHolder }

    /** Whether the screen only picks a store for another screen. */
    fun isSelectionMode(): Boolean = arguments?.getBoolean("isSelectable") ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_my_store, container, false)
        binding.pager.adapter = StorePagesAdapter(this)
        // Both pages are made at once, so the search reaches the list page from either tab.
        binding.pager.offscreenPageLimit = 1
        TabLayoutMediator(binding.tabs, binding.pager, FindStoresTabConfigurator()).attach()
        binding.setViewModel(screenViewModel.value)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.searchBar.root.setOnClickListener(ChooseStoreSearchOpenListener(this))
        binding.searchPanel.label.setOnClickListener(ChooseStoreSearchCloseListener(this))
        screenViewModel.value.searchState.observe(viewLifecycleOwner, FunctionObserver(StoreListHandler(this, 0)))
        viewLifecycleOwner.lifecycleScope.launch {
            FilterNotBlankFlow(binding.searchPanel.input.textChanges()).collect { ChooseStoreQueryCollector(this@ChooseMyStoreFragment)(it) }
        }
    }

    /** The list page, once the pager has made it. */
    fun getStoreListContainer(): StoreListPageFragment? =
        childFragmentManager.fragments.firstNotNullOfOrNull { it as? StoreListPageFragment }

    /** Forgets the store chosen on the list page. */
    fun resetSelection() {
        getStoreListContainer()?.getStoreListViewModel()?.selectedStore = null
    }
}
