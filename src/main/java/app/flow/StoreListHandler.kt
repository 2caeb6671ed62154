/*
 * Runs one of two callbacks, chosen by index. Index 0 reacts to search state changes on the
 * choose-store screen: it swaps the tabs and the search panel and resets the store list view
 * model. Any other index refreshes a SectionKey. The target is untyped and cast per branch, so
 * each index must come with the matching target type, or a ClassCastException follows.
 */
package app.flow

import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreFragment
import app.commerce.SectionKey
import app.storelocator.FeedViewModel
import app.storelocator.ScreenViewModel
import app.ui.hideKeyboardFromFragment
import app.ui.showKeyboard

class StoreListHandler(val target: Any?, val index: Int) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        // Any index other than 0 casts the target to SectionKey and calls refresh(true).
        when (index) {
            0 -> {
                // A null state is ignored. A non-null state first resets the fragment's selection,
                // whatever the state is.
                val event = value as ScreenViewModel.SearchState?
                if (event != null) {
                    val fragment = target as ChooseMyStoreFragment
                    fragment.resetSelection()
                    when (event) {
                        // Opening search swaps the visibility of the tab row and divider against
                        // the search panel. Focus is requested on the input before showKeyboard,
                        // since the keyboard attaches to the focused view.
                        ScreenViewModel.SearchState.SEARCH_OPEN -> {
                            val binding = fragment.binding
                            binding.tabs.setVisibility(8)
                            binding.divider.setVisibility(8)
                            val searchLayout = binding.searchPanel
                            searchLayout.root.setVisibility(0)
                            val searchView = searchLayout.input
                            searchView.requestFocus()
                            searchView.showKeyboard()
                        }

                        // Closing reverses those visibility changes, empties the typed query and
                        // hides the keyboard.
                        ScreenViewModel.SearchState.SEARCH_CLOSED -> {
                            val binding = fragment.binding
                            val searchLayout = binding.searchPanel
                            searchLayout.root.setVisibility(8)
                            binding.tabs.setVisibility(0)
                            binding.divider.setVisibility(0)
                            searchLayout.input.getText().clear()
                            fragment.hideKeyboardFromFragment()
                            // The store list container may be absent; then only the view changes
                            // above take effect.
                            val container = fragment.getStoreListContainer()
                            if (container != null) {
                                val viewModel = container.getStoreListViewModel()
                                // Clears the query, the selected store, the active flag and any
                                // pending search before switching the content type.
                                viewModel.searchQuery.set(null)
                                viewModel.selectedStore = null
                                viewModel.isSearchActive.set(false)
                                viewModel.pendingSearch = null
                                viewModel.contentType.value = FeedViewModel.ContentType.SECTION_LIST
                                // reload runs last, after contentType is set back to SECTION_LIST,
                                // so it sees the reset state.
                                viewModel.reload()
                            }
                        }

                        // Show-all only switches the list back to sections and clears the selected
                        // store. The search panel, the query and the keyboard are left as they
                        // are.
                        ScreenViewModel.SearchState.SHOW_ALL_STORES -> {
                            val container = fragment.getStoreListContainer()
                            if (container != null) {
                                val viewModel = container.getStoreListViewModel()
                                viewModel.contentType.value = FeedViewModel.ContentType.SECTION_LIST
                                viewModel.selectedStore = null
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
