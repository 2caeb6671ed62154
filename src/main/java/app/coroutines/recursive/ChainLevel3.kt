/*
 * Declares an empty open class extending ChainLevel2; ChainLevel4 extends it.
 */
package app.coroutines.recursive

public open class ChainLevel3 : app.coroutines.recursive.ChainLevel2(){
}
