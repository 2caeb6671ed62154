/*
 * Declares an empty open class extending ChainBase; ChainLevel2 extends it in turn.
 */
package app.coroutines.recursive

public open class ChainLevel1 : app.coroutines.recursive.ChainBase(){
}
