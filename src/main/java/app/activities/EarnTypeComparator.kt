package app.activities

/**
 * The order of the earn-type filters: by name, ignoring case, with [EarnTypeFilter.OTHER] (the
 * fallback for activities of no known type) last.
 */
class EarnTypeComparator : Comparator<EarnTypeFilter> {
    override fun compare(a: EarnTypeFilter, b: EarnTypeFilter): Int = when {
        a == b -> 0
        a == EarnTypeFilter.OTHER -> 1
        b == EarnTypeFilter.OTHER -> -1
        else -> a.name.compareTo(b.name, ignoreCase = true)
    }
}
