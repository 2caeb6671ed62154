package app.filter

import app.ui.binding2.ChipScreenBinding
import app.ui.binding2.TwoTextBinding

/**
 * The names under which the filter list's files know the filter sheet's types.
 */
typealias ContentViewHolder = ItemViewHolder.ContentViewHolder

typealias ChipsExpandedItem = FilterItem.ChipsExpandedItem
typealias GroupCollapsedItem = FilterItem.GroupCollapsedItem
typealias PriceRangeItem = FilterItem.PriceRangeItem
typealias GroupOptionItem = FilterItem.GroupOptionItem
typealias SwitchItem = FilterItem.SwitchItem

typealias ChipGroup = FilterPanelState.FilterGroup
typealias CategoryChipItem = FilterPanelState.KeywordSuggestion
typealias KeywordSuggestion = FilterPanelState.KeywordSuggestion

typealias ToggleOptionRef = (FilterPanelState.KeywordSuggestion) -> Unit
typealias GroupOptionToggleRef = (FilterPanelState.KeywordSuggestion) -> Unit
typealias SwitchOptionToggleRef = (FilterPanelState.KeywordSuggestion) -> Unit

/**
 * The sheet's back arrow is the header's icon.
 */
val ChipScreenBinding.backButton
    get() = iconView

/**
 * A collapsed group's row shows its checked options in the value line.
 */
val TwoTextBinding.groupSelectedOptions
    get() = valueView

/**
 * The checked options of a collapsed group, found by the names of its preview.
 */
val GroupCollapsedItem.selectedOptions: List<FilterPanelState.KeywordSuggestion>?
    get() = selectedGroupItemsPreview?.let { names -> collapsedGroup.options.filter { it.name in names } }
