package app.stash

/** The lower-case hexadecimal digits, indexed by their value (0-15). */
val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()
