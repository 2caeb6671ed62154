/*
 * Declares an empty open class with no members, which ChainLeaf extends.
 */
package app.coroutines.recursive

public open class ChainRoot {
}
