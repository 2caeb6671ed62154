/*
 * Declares an empty open class extending ChainLevel1; ChainLevel3 extends it.
 */
package app.coroutines.recursive

public open class ChainLevel2 : app.coroutines.recursive.ChainLevel1(){
}
