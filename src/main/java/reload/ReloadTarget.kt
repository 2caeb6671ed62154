package reload

/**
 * Something that reloads from its [store]; app.settings.OptionsSupplier reads the store's
 * [Store.options] on every get().
 */
interface ReloadTarget {
    val store: Store

    /** The target's store, which holds its options. */
    interface Store {
        val options: Any?
    }
}
