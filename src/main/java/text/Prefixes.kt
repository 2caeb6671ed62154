package text

/** This string with [prefix] in front of it. */
fun String.withPrefix(prefix: String): String = prefix + this
