package app.stash

/**
 * Removes all whitespace characters from String.
 */
fun String.removeWhitespace() = filterNot { it.isWhitespace() }
