package app.coroutines.recursive

/**
 * Empty open base class that ChainSub extends.
 */
public open class ChainSubBase {
}
