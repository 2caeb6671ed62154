package app.util

/**
 * List helpers: copies that callers may keep, apart from the list they were made from, and the
 * first or last item of a list.
 */
object CollectionUtils2 {
    /** A new list with the items of [items] in the order of [comparator]. */
    fun <T> toSortedList(comparator: Comparator<in T>, items: Iterable<T>): List<T> =
        items.sortedWith(comparator)

    /** A copy of [items] as a read-only list. */
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /** The first item of [items], or null when there is none. */
    fun <T> elementOrNull(items: Iterable<T>): T? = items.firstOrNull()

    /** The last item of [items], or null when there is none. */
    @JvmStatic
    fun <T> lastOrNull(items: List<T>): T? = items.lastOrNull()

    /** The last item of [items], or null when there is none. */
    @JvmStatic
    fun <T> last(items: List<T>): T? = items.lastOrNull()

    /** The first path of [paths], or null when there is none. */
    @JvmStatic
    fun firstPath(paths: List<String>): String? = paths.firstOrNull()

    /** The items of [items] joined by commas, or null when there are none. */
    @JvmStatic
    fun join(items: List<String>): String? = items.takeIf { it.isNotEmpty() }?.joinToString(",")

    /** The items of [items] without repeats, in their first order. */
    @JvmStatic
    fun <T> normalize(items: Iterable<T>): List<T> = items.distinct()

    /** The size of [items] when it is a collection, else [default] (a capacity to start with). */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
