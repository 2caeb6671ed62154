package collections

/**
 * List helpers for single values.
 */
object ListUtils {
    /** A list holding the value, or an empty list for null. */
    @JvmStatic
    fun <T> toList(value: T?): List<T> = if (value == null) emptyList() else listOf(value)
}
