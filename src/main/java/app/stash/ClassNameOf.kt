package app.stash

/** The simple name of [owner]'s class, the tag some callers log under; as [simpleName]. */
fun classNameOf(owner: Any): String = owner.simpleName()
