package app.filter

/**
 * kind is fixed by subclass, 1 to 5 in declaration order, so it tells the variants apart without a
 * type check.
 */
sealed class FilterItem(val kind: Int) {
    /**
     * selectedChips may be null as well as empty, so readers must handle both.
     */
    data class ChipsExpandedItem(
        val chipGroup: ChipGroup,
        val selectedChips: ArrayList<CategoryChipItem>?,
        val onChipSelected: ToggleOptionRef
    ) : FilterItem(1)

    data class GroupCollapsedItem(
        val collapsedGroup: ChipGroup,
        val selectedGroupItemsPreview: ArrayList<String>?,
        val onGroupSelected: SelectedGroupHandler
    ) : FilterItem(2)

    data class PriceRangeItem(
        val range: PriceRange,
        val selectedRange: Pair<Int?, Int?>,
        val onPriceRangeChanged: RangeChangedHandler
    ) : FilterItem(3)

    data class GroupOptionItem(
        val groupOptionItem: KeywordSuggestion,
        val isGroupOptionSelected: Boolean,
        val onGroupItemSelected: GroupOptionToggleRef
    ) : FilterItem(4)

    data class SwitchItem(
        val switchOptionItem: KeywordSuggestion,
        val isSwitchItemSelected: Boolean,
        val onSwitchItemSelected: SwitchOptionToggleRef
    ) : FilterItem(5)
}
