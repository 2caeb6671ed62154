package com.twilio.util

import kotlinx.atomicfu.atomic

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A [ReadWriteProperty] implementation that can be used as a non-null `lateinit var`.
 *
 * The value is kept in an atomic reference, so every assignment is a thread safe write.
 */
internal class AtomicNotNullVar<T : Any> : ReadWriteProperty<Any?, T> {
    private val valueDelegate = atomic<T?>(null)

    private var value: T?
        get() = valueDelegate.value
        set(value) {
            valueDelegate.value = value
        }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            value ?: throw IllegalStateException(
                    "Property ${property.name} should be initialized before get."
            )

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
