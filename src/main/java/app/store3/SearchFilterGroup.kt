/*
 * Groups filter options under one key and label, with a layout type.
 */
package app.store3

data class SearchFilterGroup(
    val key: String,
    val groupLabel: String,
    val filterOptions: List<SearchFilterOption>,
    val filterGroupLayoutType: FilterDisplayType
)
