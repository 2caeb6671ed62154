/*
 * Declares an empty open class with no members.
 */
package app.coroutines.recursive

public open class LazyJvmFacade {
}
