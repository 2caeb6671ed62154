/*
 * Runs a product search screen: debounced typing in the search field calls
 * ProductFeedViewModel.search, and paged results from the view model's searchResults flow fill a
 * two-column grid. onCreateView creates the binding, which onViewCreated and onResume then use.
 * onViewCreated wires the listeners, the grid spans, header elevation driven by scrolling, and
 * observers of the view model's LiveData. Picking a suggestion runs a search, copies the query
 * into the field and hides the keyboard. FilterRadioListener enables a sort dialog's apply button
 * only when the chosen option differs from the pre-selected one.
 */
package app.feed.listeners

import com.galdatec.hatch.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import app.commerce.ProductFeedViewModel
import app.databinding2.SearchFeedBinding
import app.feed2.FeedItem
import app.feed2.LoadStateAdapter
import app.feed2.SearchResultsAdapter
import app.filter.SortDialogParams
import app.filter.SortItem
import app.ui.binding2.RadioButtonBinding
import app.ui.hideKeyboard
import app.ui.showKeyboard
import app.ui.textChanges
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class SearchFragment : Fragment(), TraceFieldInterface {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchFeedBinding

    /**
     * Created in onViewCreated; the span lookup's !! relies on it being set before the grid lays
     * out.
     */
    var layoutManager: GridLayoutManager? = null

    val viewModel: ProductFeedViewModel by viewModel()
    /**
     * Built on first use; the fragment's own onSearchResultPick is passed as the suggestion
     * callback next to the view model handlers.
     */
    val adapter: SearchResultsAdapter by lazy {
        SearchResultsAdapter(
            viewModel::onProductClick,
            ::onSearchResultPick,
            viewModel::onQuickAddClick,
            viewModel::onFavoriteStoreClick,
            viewModel::onBrowseClick,
            viewModel,
        )
    }

    /**
     * Focus and keyboard are requested on the first resume of this instance only, not on every
     * return to the screen.
     */
    private var needsInitialFocus = true

    // Trace state is kept by the New Relic agent.
    override fun _nr_setTrace(trace: Trace?) {
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // exitMethod must pair with this call before returning.
        TraceMachine.enterMethod(null, "SearchFragment#onCreateView", null)
        binding = SearchFeedBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Lets binding expressions observe the view model's LiveData for as long as the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner

        TraceMachine.exitMethod()
        return binding.root
    }

    public override fun onResume() {
        super.onResume()
        if (needsInitialFocus) {
            binding.searchEditText.requestFocus()
            binding.searchEditText.showKeyboard()
            needsInitialFocus = false
        }
        viewModel.setActive(true)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.headerLayout, SearchInsetsListener(this))
        // The swipe gesture is disabled.
        binding.refreshLayout.isEnabled = false

        binding.icon.setOnClickListener(ToolbarClickListener(this))
        binding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))

        // Debounced query updates from typing, active while the view is started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from scratch when it
            // starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // debounce emits only after 300 ms without a change, and collectLatest cancels a
                // queryChanged that is still running. Typing "sh" and then "shoe" within 300 ms
                // gives a single call with "shoe".
                binding.searchEditText.textChanges()
                    .debounce(300L)
                    .collectLatest { queryChanged(it) }
            }
        }

        layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions outside the adapter, such as the load-state footer appended by
                // withLoadStateFooter, fall through and take the full spanCount of 2.
                if (position >= 0 && position < adapter.itemCount) {
                    val isProduct = when (adapter.peek(position)) {
                        is FeedItem.ProductItem -> true
                        is FeedItem.NoResultSuggestionItem -> true
                        else -> false
                    }

                    // Products and no-result suggestions sit two per row, and every other item
                    // fills the row.
                    return if (isProduct) 1 else 2
                }
                return layoutManager!!.spanCount
            }
        }
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = adapter.withLoadStateFooter(LoadStateAdapter())

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // False means the list is scrolled to the very top.
                val canScrollUp = recyclerView.canScrollVertically(-1)
                // At the top, the actionBarSize dimension is used as the elevation, and
                // elevation_size is used otherwise.
                val elevation =
                    resources.getDimension(
                        if (!canScrollUp) {
                            R.dimen.actionBarSize
                        } else {
                            R.dimen.elevation_size
                        }
                    )
                binding.bodyLayout.elevation = elevation
            }
        })

        viewModel.refreshing
            .observe(viewLifecycleOwner, RefreshingObserver(this))

        // Not tied to repeatOnLifecycle, so this collects until the view is destroyed; a new
        // PagingData cancels the submission of the previous one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchResults
                .collectLatest { adapter.submitData(it) }
        }
        viewModel.sortDialog
            .observe(viewLifecycleOwner, ChoiceDialogOrResetHandler(this, 0))

        viewModel.viewState
            .observe(viewLifecycleOwner, ViewModelObserver(this))

        viewModel.campaigns
            .observe(viewLifecycleOwner, CampaignListObserver(this))

        viewModel.errorToast
            .observe(viewLifecycleOwner, ErrorToastHandler(this))

        viewModel.snackbar
            .observe(viewLifecycleOwner, SnackbarOrResetHandler(this, 0))
    }

    fun queryChanged(query: CharSequence?) {
        // A null query becomes an empty string; typed searches pass true here, while
        // onSearchResultPick passes false.
        viewModel.search(query?.toString() ?: "", true)
    }

    fun onSearchResultPick(query: String) {
        viewModel.search(query, false)
        // The text is rewritten only when it differs, so the field is not touched when it already
        // holds the query.
        if (binding.searchEditText.text.toString() != query) {
            binding.searchEditText.setText(query)
        }
        binding.searchEditText.clearFocus()
        binding.searchEditText.hideKeyboard()
    }

    class FilterRadioListener constructor(
        private val params: SortDialogParams<*>,
        private val buttonBinding: RadioButtonBinding,
        private val dialog: BottomSheetDialog,
    ) : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(radioGroup: RadioGroup?, i: Int) {
            // The radio id i is used directly as an index, so ids must match option positions or
            // this picks the wrong item or throws.
            val sortItem = params.sortOptions[i]
            // Only a choice other than the pre-selected item can be applied
            val applyButton = buttonBinding.firstButton
            applyButton.isEnabled = sortItem != params.preSelectedItem
            // A disabled button keeps any earlier listener, but it cannot be clicked.
            if (!applyButton.isEnabled)
                return

            // The listener is replaced on each new check, so applying always uses the latest
            // choice, then closes the dialog.
            applyButton.setOnClickListener { v: View? ->
                params.callbackForSelectedOption(sortItem)
                dialog.dismiss()
            }
        }
    }
}
