package app.listeners2

/**
 * The function that a FunctionObserverAdapter hands each LiveData value to.
 */
typealias ObserverFunction = (Any?) -> Unit
