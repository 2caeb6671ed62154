package app.filter

import android.content.Context
import android.view.LayoutInflater
import app.feed2.ChipDismissListener
import com.galdatec.hatch.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import androidx.recyclerview.widget.ListAdapter
import app.store3.FilterDisplayType
import app.store3.SearchFilterGroup
import app.store3.SearchFilterOption
import app.ui.binding2.ChipScreenBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The search filter sheet: the filter groups of a search with the options the user has checked
 * and the price range chosen, shown as a list of [FilterItem]s. The top level lists the groups;
 * an expandable group opens its own options (selectedGroup) until the back button returns.
 * Every change refreshes the list and asks [PanelData.fetcher] how many results the selection
 * would give.
 */
class FilterPanelState(
    @JvmField val context: Context,
    @JvmField val binding: ChipScreenBinding,
    @JvmField val panelData: PanelData,
    @JvmField val params: Params,
    private val adapter: ListAdapter<FilterItem, *>,
    private val scope: CoroutineScope,
    initialSelection: Set<String>,
    initialPrice: Pair<Int?, Int?>
) {

    /** Opens the sheet for what the search screen's view model offers ([FilterPanelData]). */
    constructor(context: Context, data: FilterPanelData, scope: CoroutineScope) : this(context, Sheet(context), data, scope)

    private constructor(context: Context, sheet: Sheet, data: FilterPanelData, scope: CoroutineScope) :
        this(context, sheet.binding, data.panelData, data.params, FilterAdapter(), scope, data.selection, data.price) {
        this.sheet = sheet
    }

    /** The bottom sheet that shows [binding]. */
    lateinit var sheet: Sheet

    class Sheet(context: Context) {
        @JvmField val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        @JvmField val binding: ChipScreenBinding = ChipScreenBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /** What the sheet offers and applies, with the options and price it opens with. */
    class FilterPanelData(
        val panelData: PanelData,
        val params: Params,
        val selection: Set<String>,
        val price: Pair<Int?, Int?>
    )

    /** A chip's way to remove what it shows (ChipDismissListener). */
    interface ChipAction {
        val onRemove: () -> Unit
    }

    /** A chip of the search results' header: an applied filter option or price bound. */
    sealed class FilterChipItem : ChipAction {
        abstract fun label(context: Context): String

        /** Removes the chip's filter and hides the chip. */
        val onClick: (FilterChipItem, Chip) -> Unit = { item, chip -> ChipDismissListener(item, chip).onClick(chip) }

        class OptionChip(val text: KeywordSuggestion, onClick: (KeywordSuggestion) -> Unit) : FilterChipItem() {
            override val onRemove: () -> Unit = { onClick(text) }
            override fun label(context: Context) = text.name
        }

        class MinPriceChip(val price: Int, onClick: () -> Unit) : FilterChipItem() {
            override val onRemove: () -> Unit = onClick
            override fun label(context: Context) = context.getString(R.string.search_chip_min_price, price)
        }

        class MaxPriceChip(val price: Int, onClick: () -> Unit) : FilterChipItem() {
            override val onRemove: () -> Unit = onClick
            override fun label(context: Context) = context.getString(R.string.search_chip_max_price, price)
        }
    }

    /**
     * A filter group of the search as the sheet shows it; [displayType] picks chips, switches or
     * an expandable list of check boxes.
     */
    data class FilterGroup(
        val id: String,
        val title: String,
        val options: List<KeywordSuggestion>,
        val displayType: FilterDisplayType
    )

    /**
     * One option of a group: its id, its label and how many items it has.
     */
    data class KeywordSuggestion(
        val id: String,
        val name: String,
        val count: Int
    )

    /**
     * What the sheet offers: the groups, the available price range, the price that counts as no
     * price filter, and the lookup of the number of results for a selection and price.
     */
    class PanelData(
        val groups: List<FilterGroup>?,
        val priceRange: PriceRange?,
        val defaultPrice: Pair<Int?, Int?>,
        val fetcher: suspend (Set<SearchFilterGroup>, Pair<Int?, Int?>) -> Int?
    )

    /**
     * onApply receives the checked options (null when none is checked) and the price selection.
     */
    class Params(
        @JvmField val onApply: (Set<SearchFilterGroup>?, Pair<Any?, Any?>) -> Unit
    )

    /**
     * An entry that runs [action] when tapped; a [Choice] hands its [Choice.value] to
     * [Choice.onSelected].
     */
    sealed class Option {
        abstract val action: () -> Any?

        class Choice<T>(
            @JvmField val value: T,
            @JvmField val onSelected: (T) -> Unit
        ) : Option() {
            override val action: () -> Any? = SelectOptionAction(this)
        }
    }

    /**
     * The ids of the checked options.
     */
    @JvmField
    val checkedItems: MutableSet<String> = LinkedHashSet(initialSelection)

    /**
     * The price selection, lower and upper bound; null is an open side.
     */
    @JvmField
    var selection: Pair<Any?, Any?> = initialPrice

    /**
     * The expandable group whose options are shown, or null at the top level.
     */
    var selectedGroup: FilterGroup? = null

    private var countJob: Job? = null

    val selectedKeywords: Set<String>
        get() = checkedItems

    var selectedPrice: Pair<Int?, Int?>
        get() = Pair(selection.first as Int?, selection.second as Int?)
        set(value) {
            selection = value
        }

    init {
        binding.listView.adapter = adapter
        binding.listView.addOnScrollListener(ScrollElevationListener(this))
        binding.backButton.setOnClickListener(BackButtonListener(this))
        binding.secondButton.setOnClickListener(ClearSelectionClickListener(this))
        binding.firstButton.setOnClickListener(ApplySortClickListener(this))
        refreshItems()
        refreshCount()
    }

    /**
     * The checked options by group, in the groups' order; groups with nothing checked are left
     * out.
     */
    fun buildSelection(): Set<SearchFilterGroup> =
        panelData.groups.orEmpty().mapNotNull { group ->
            val options = group.options.filter { it.id in checkedItems }
            if (options.isEmpty()) {
                null
            } else {
                SearchFilterGroup(
                    group.id,
                    group.title,
                    options.map { SearchFilterOption(it.id, it.name, it.count) },
                    group.displayType
                )
            }
        }.toSet()

    fun collectSelection(): Set<SearchFilterGroup> = buildSelection()

    /**
     * Checks the option, or unchecks it when it was checked.
     */
    fun toggleOptionSelection(suggestion: KeywordSuggestion) {
        if (!checkedItems.remove(suggestion.id)) {
            checkedItems.add(suggestion.id)
        }
        refreshItems()
        refreshCount()
    }

    /**
     * Shows the options of [group], each with a check box.
     */
    fun showGroupOptions(group: FilterGroup) {
        adapter.submitList(group.options.map { GroupOptionItem(it, it.id in checkedItems, ToggleOptionRefB(this)) })
    }

    /**
     * Rebuilds the list: the options of the selected group, or else every group and the price
     * range.
     */
    fun refreshItems() {
        val group = selectedGroup
        if (group != null) {
            showGroupOptions(group)
            return
        }
        val items = ArrayList<FilterItem>()
        panelData.groups.orEmpty().forEach { filterGroup ->
            val checked = filterGroup.options.filter { it.id in checkedItems }
            when (filterGroup.displayType) {
                FilterDisplayType.CHIPS ->
                    items.add(ChipsExpandedItem(filterGroup, ArrayList(checked), ToggleOptionRefA(this)))
                FilterDisplayType.TOGGLES -> filterGroup.options.forEach {
                    items.add(SwitchItem(it, it.id in checkedItems, ToggleOptionRefC(this)))
                }
                FilterDisplayType.EXPANDABLE ->
                    items.add(GroupCollapsedItem(filterGroup, ArrayList(checked.map { it.name }), SelectedGroupHandler(this)))
            }
        }
        panelData.priceRange?.let { items.add(PriceRangeItem(it, selectedPrice, RangeChangedHandler(this))) }
        adapter.submitList(items)
    }

    fun updateList() = refreshItems()

    fun refreshPriceFilter() = refreshItems()

    /**
     * Looks up the number of results for the current selection again; a lookup still running is
     * cancelled.
     */
    fun refreshCount() {
        countJob?.cancel()
        countJob = scope.launch { updateCount() }
    }

    fun updateActions() = refreshCount()
}
