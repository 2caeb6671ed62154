package app.stash

/** The simple name of the receiver's class, the tag some callers log under; as [simpleName]. */
fun Any.className(): String = simpleName()
