/*
 * Declares an empty open class extending ChainLevel3, with no members.
 */
package app.coroutines.recursive

public open class ChainLevel4 : app.coroutines.recursive.ChainLevel3(){
}
