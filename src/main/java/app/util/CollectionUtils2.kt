package app.util

/**
 * List helpers for the store search: copies that callers may keep, apart from the list they were
 * made from.
 */
object CollectionUtils2 {
    /** A new list with the items of [items] in the order of [comparator]. */
    fun <T> toSortedList(comparator: Comparator<in T>, items: Iterable<T>): List<T> =
        items.sortedWith(comparator)

    /** A copy of [items] as a read-only list. */
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /** The first item of [items], or null when there is none. */
    fun <T> elementOrNull(items: Iterable<T>): T? = items.firstOrNull()
}
