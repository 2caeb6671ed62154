package com.galdatec.hatch.myzumiezstore.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.databinding.FeedBinding
import app.databinding.RefreshListBinding
import app.storelocator.FeedViewModel
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The choose-my-store screen's list page on FeedBinding: every store of the store sync in sections,
 * or the stores that the screen's search found (a search without a match shows the empty state);
 * tapping a store saves it as the user's store (FeedViewModel.chooseStore).
 */
class StoreListPageFragment : Fragment() {

    private val viewModel: FeedViewModel by viewModel { parametersOf((requireParentFragment() as ChooseMyStoreFragment).isSelectionMode()) }

    lateinit var binding: RefreshListBinding

    /** The list's view model, on which the screen's search acts. */
    fun getStoreListViewModel(): FeedViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedBinding(null, inflater.inflate(R.layout.fragment_store_list_page, container, false))
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        val emptyState = view.findViewById<TextView>(R.id.empty_state)!!
        val emptyText = emptyState.text
        val emptyGroupVisibility = binding.emptyGroup.visibility

        // The sections show under the pull-to-refresh, the stores a search found in their own list.
        fun showSearch(search: Boolean) {
            binding.refreshLayout.visibility = if (search) View.GONE else View.VISIBLE
            binding.recyclerList.visibility = if (search) View.VISIBLE else View.GONE
        }

        viewModel.contentType.observe(viewLifecycleOwner) {
            showSearch(it == FeedViewModel.ContentType.STORES_BY_CATEGORY_LIST)
            if (it == FeedViewModel.ContentType.SECTION_LIST) {
                emptyState.visibility = View.GONE
                binding.emptyGroup.visibility = emptyGroupVisibility
            }
        }
        viewModel.storesContent.observe(viewLifecycleOwner) {
            binding.emptyGroup.visibility = emptyGroupVisibility
            emptyState.text = emptyText
            // A search that finds no store shows the empty state.
            if (viewModel.contentType.value == FeedViewModel.ContentType.STORES_BY_CATEGORY_LIST) {
                emptyState.visibility = if (it.items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                emptyState.setText(R.string.dialog_error_message)
                emptyState.visibility = View.VISIBLE
                binding.emptyGroup.visibility = View.VISIBLE
            }
        }
    }
}
