package app.store3

/**
 * How a search filter group is shown: category nodes as chips, flags as toggles, the rest as an
 * expandable list.
 */
enum class FilterDisplayType {
    CHIPS,
    TOGGLES,
    EXPANDABLE
}
