/*
 * Provides a thread-safe lazy value by double-checked locking: the getter reads the volatile field
 * once without locking, and only while it still holds the standard library's uninitialized marker
 * does it lock, check again and run the initializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.recursive

public class SynchronizedLazy<T>(initializer: () -> T) : kotlin.Lazy<T>, java.io.Serializable {
    @JvmField
    public var initializer : (() -> T)? = initializer

    @Volatile
    @JvmField
    public var _value: kotlin.Any? = kotlin.UNINITIALIZED_VALUE

    // Monitor that guards the one-time initialization.
    @JvmField
    public val lock: kotlin.Any = this

    /**
     * Because lock is the instance itself, outside code that synchronizes on this object contends
     * with the initializer.
     */
    override fun isInitialized(): kotlin.Boolean = _value !== kotlin.UNINITIALIZED_VALUE

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== kotlin.UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== kotlin.UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, nothing is stored and it stays set, so the next
                    // read retries.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): kotlin.String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
