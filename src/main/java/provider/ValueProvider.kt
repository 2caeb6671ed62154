package provider

/**
 * Gives its value each time it is asked; app.settings.OptionsSupplier gives a reload target's
 * store options this way.
 */
interface ValueProvider<T> {
    fun get(): T
}
