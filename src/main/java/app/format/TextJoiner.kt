package app.format

/** Joins texts for display. */
object TextJoiner {
    /** [first], [separator] and [second] in that order; a missing part is left out with its separator. */
    @JvmStatic
    fun join(first: String?, separator: String, second: String?): String =
        listOfNotNull(first, second).filter { it.isNotBlank() }.joinToString(separator)
}
