package app.stash

/**
 * Returns the simple name of the receiver's class.
 *
 * @receiver the object whose class name is returned
 */
fun Any.simpleName() = javaClass.simpleName

/**
 * The same name as [simpleName], read as a property (`this.simpleName`).
 */
val Any.simpleName: String get() = javaClass.simpleName
