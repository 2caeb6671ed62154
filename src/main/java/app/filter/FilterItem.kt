/*
 * Models the rows of a filter list as five variants, each carrying its data, its selection state
 * and a handler, and each passing a fixed integer kind from 1 to 5 to the base class.
 */
package app.filter

/**
 * kind is fixed per subclass, so code can tell the variants apart by number as well as by type.
 */
sealed class FilterItem(val kind: Int) {
    data class ChipsExpandedItem(
        @JvmField
        val chipGroup: ChipGroup,
        @JvmField
        val selectedChips: ArrayList<CategoryChipItem>?,
        @JvmField
        val onChipSelected: ToggleOptionRef
    ) : FilterItem(1)

    data class GroupCollapsedItem(
        @JvmField
        val collapsedGroup: ChipGroup,
        @JvmField
        val selectedGroupItemsPreview: ArrayList<String>?,
        @JvmField
        val onGroupSelected: SelectedGroupHandler
    ) : FilterItem(2)

    /**
     * selectedRange holds an optional lower and upper bound; either side may be null.
     */
    data class PriceRangeItem(
        @JvmField
        val range: PriceRange,
        @JvmField
        val selectedRange: Pair<Int?, Int?>,
        @JvmField
        val onPriceRangeChanged: RangeChangedHandler
    ) : FilterItem(3)

    data class GroupOptionItem(
        @JvmField
        val groupOptionItem: KeywordSuggestion,
        @JvmField
        val isGroupOptionSelected: Boolean,
        @JvmField
        val onGroupItemSelected: GroupOptionToggleRef
    ) : FilterItem(4)

    data class SwitchItem(
        @JvmField
        val switchOptionItem: KeywordSuggestion,
        @JvmField
        val isSwitchItemSelected: Boolean,
        @JvmField
        val onSwitchItemSelected: SwitchOptionToggleRef
    ) : FilterItem(5)
}
