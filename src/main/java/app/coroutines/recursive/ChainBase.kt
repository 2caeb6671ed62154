/*
 * Declares an empty open class, the base that ChainLevel1 extends.
 */
package app.coroutines.recursive

public open class ChainBase {
}
