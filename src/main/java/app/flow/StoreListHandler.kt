package app.flow

import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreFragment
import app.commerce.SectionKey
import app.keyboard.hideKeyboard
import app.keyboard.showKeyboard
import app.storelocator.StoreListViewModel
import app.storelocator.StoreSearchViewModel

/**
 * index selects the behaviour. Index 0 handles search events on a ChooseMyStoreFragment target;
 * any other index refreshes a SectionKey target.
 */
class StoreListHandler(val target: Any?, val index: Int) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // A null event is ignored; every real event first resets the fragment's selection.
                val event = value as StoreSearchViewModel.SearchEvent?
                if (event != null) {
                    val fragment = target as ChooseMyStoreFragment
                    fragment.resetSelection()
                    when (event) {
                        StoreSearchViewModel.SearchEvent.OPEN_SEARCH -> {
                            val binding = fragment.binding
                            binding.tabLayout.setVisibility(8)
                            binding.tabLayoutDivider.setVisibility(8)
                            val searchLayout = binding.searchLayout
                            searchLayout.root.setVisibility(0)
                            val searchView = searchLayout.searchEditText
                            // Focus is requested first so the keyboard attaches to the search
                            // field.
                            searchView.requestFocus()
                            searchView.showKeyboard()
                        }

                        StoreSearchViewModel.SearchEvent.CLOSE_SEARCH -> {
                            val binding = fragment.binding
                            val searchLayout = binding.searchLayout
                            searchLayout.root.setVisibility(8)
                            binding.tabLayout.setVisibility(0)
                            binding.tabLayoutDivider.setVisibility(0)
                            // Closing clears the typed text, then resets query, selection, search
                            // flag and pending search before reloading all stores.
                            searchLayout.searchEditText.getText().clear()
                            fragment.hideKeyboard()
                            val container = fragment.getStoreListContainer()
                            // The container may be absent; the view changes above still apply
                            // then.
                            if (container != null) {
                                val viewModel = container.getStoreListViewModel()
                                viewModel.searchQuery.f(null)
                                viewModel.selectedStore.f(null)
                                viewModel.isSearchActive.f(false)
                                viewModel.pendingSearch = null
                                viewModel.displayMode.k(StoreListViewModel.ListMode.ALL_STORES_LIST)
                                viewModel.loadStores()
                            }
                        }

                        StoreSearchViewModel.SearchEvent.SHOW_ALL_STORES -> {
                            val container = fragment.getStoreListContainer()
                            if (container != null) {
                                val viewModel = container.getStoreListViewModel()
                                // Unlike closing search, this keeps the query and does not reload.
                                viewModel.displayMode.k(StoreListViewModel.ListMode.ALL_STORES_LIST)
                                viewModel.selectedStore.f(null)
                            }
                        }
                    }
                }
            }

            else -> {
                (target as SectionKey).refresh(true)
            }
        }
    }
}
