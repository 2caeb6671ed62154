/*
 * Declares an empty open class that extends ChainRoot, adding no members.
 */
package app.coroutines.recursive

public open class ChainLeaf : app.coroutines.recursive.ChainRoot(){
}
