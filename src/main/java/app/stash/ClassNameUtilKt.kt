package app.stash

/**
 * Returns the simple name of the receiver's class.
 *
 * @receiver the object whose class name is returned
 */
fun Any.simpleName() = javaClass.simpleName
