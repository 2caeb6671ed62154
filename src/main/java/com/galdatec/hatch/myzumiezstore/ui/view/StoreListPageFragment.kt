package com.galdatec.hatch.myzumiezstore.ui.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.navigateTo
import app.stores.model.StoreModel
import app.stores.ui.ListItem
import app.stores.ui.StoreItemFactory
import app.stores.ui.StoresByCategoryStoreItem
import app.storelocator.FeedViewModel
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The choose-my-store screen's list page: every store of the store sync in sections, or the stores
 * that the screen's search found (a search without a match shows the empty state); tapping a store
 * saves it as the user's store (FeedViewModel.chooseStore).
 */
class StoreListPageFragment : Fragment(R.layout.fragment_store_list_page) {

    private val viewModel: FeedViewModel by viewModel { parametersOf((requireParentFragment() as ChooseMyStoreFragment).isSelectionMode()) }

    /** The list's view model, on which the screen's search acts. */
    fun getStoreListViewModel(): FeedViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.store_list)!!
        val emptyState = view.findViewById<TextView>(R.id.empty_state)!!

        fun showSections() {
            list.removeAllViews()
            viewModel.sectionList.value?.items?.forEach { section ->
                list.addView(header(section.title))
                if (section.type != ListItem.Type.ALL_STORES_HEADER_TITLE) section.stores.forEach { list.addView(row(it)) }
            }
            emptyState.visibility = View.GONE
        }

        fun showSearch() {
            list.removeAllViews()
            val stores = viewModel.storesContent.value?.items.orEmpty().filterIsInstance<StoresByCategoryStoreItem>()
            stores.forEach { list.addView(row(it.store)) }
            // A search that finds no store shows the empty state.
            emptyState.visibility = if (stores.isEmpty()) View.VISIBLE else View.GONE
        }

        viewModel.sectionList.observe(viewLifecycleOwner) {
            if (viewModel.contentType.value == FeedViewModel.ContentType.SECTION_LIST) showSections()
        }
        viewModel.storesContent.observe(viewLifecycleOwner) {
            if (viewModel.contentType.value == FeedViewModel.ContentType.STORES_BY_CATEGORY_LIST) showSearch()
        }
        viewModel.contentType.observe(viewLifecycleOwner) {
            if (it == FeedViewModel.ContentType.SECTION_LIST) showSections()
        }
        viewModel.dialog.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { state ->
                AlertDialog.Builder(requireContext())
                    .setTitle(state.width)
                    .setMessage(state.height)
                    .setPositiveButton(android.R.string.ok) { _, _ -> state.onRetry.invoke() }
                    .show()
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                emptyState.setText(R.string.dialog_error_message)
                emptyState.visibility = View.VISIBLE
            }
        }
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigateTo(findNavController(), it) }
        }
    }

    private fun header(title: String) = TextView(requireContext()).apply {
        text = title
        textSize = 18f
        setPadding(0, 32, 0, 8)
    }

    /** One store: its name, address and today's hours; a tap anywhere on it chooses it. */
    private fun row(store: StoreModel): View {
        val details = StoreItemFactory.createStoreItem(store, requireContext()).storeUiDetails
        val mine = store.storeId().equals(viewModel.userProfile.myStoreId, true)
        val choose = View.OnClickListener { viewModel.chooseStore(store) }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 16, 0, 16)
            listOf(details.title + if (mine) " ★" else "", details.address, "${details.status.orEmpty()} · ${details.closesAt}")
                .forEach { line -> addView(TextView(context).apply { text = line; setOnClickListener(choose) }) }
            setOnClickListener(choose)
        }
    }
}
