/*
 * Declares an empty open class extending ChainSubBase, adding no members.
 */
package app.coroutines.recursive

public open class ChainSub : app.coroutines.recursive.ChainSubBase(){
}
