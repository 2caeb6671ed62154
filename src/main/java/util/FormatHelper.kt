package util

/** Helpers for the generated toString of the navigation directions. */
object FormatHelper {

    /** Appends [value] and then [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendWithSuffix(suffix: String, builder: StringBuilder, value: Boolean): String =
        builder.append(value).append(suffix).toString()
}
