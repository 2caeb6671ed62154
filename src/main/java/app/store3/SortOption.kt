package app.store3

/**
 * One way to sort search results, as the search response lists them: [name] is the value sent
 * back in the query, [label] what the sort dialog shows and [order] the direction's name.
 */
data class SortOption(
    val name: String,
    val label: String,
    val order: String
)
