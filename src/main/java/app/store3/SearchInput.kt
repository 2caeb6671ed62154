/*
 * Collects a search's keyword and choices; defaults mean empty text, still typing, nothing chosen.
 */
package app.store3

data class SearchInput(
    val searchKeyword: String = "",
    val isUserStillTyping: Boolean = true,
    val filters: Set<SearchFilterGroup>? = null,
    val sorting: SortOption? = null,
    val priceRange: SelectedPriceRange? = null,
    val availablePriceRange: SearchPriceFilterRange? = null
)
