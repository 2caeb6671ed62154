/*
 * Builds a delegate holding one value and a Timer; each assignment launches a coroutine in the
 * Timer's scope that clears the value after ttl.
 */
package com.twilio.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration

/** Delegate whose value is reset to null once [ttl] has passed since the last assignment. */
fun <T> Delegates.expirableValue(
    scope: CoroutineScope,
    ttl: Duration
): ReadWriteProperty<Any?, T?> {
    return object : ReadWriteProperty<Any?, T?> {
        var value: T? = null
        private val timer = Timer(scope)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? = this.value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            this.value = value
            // The launched coroutine writes delegate.value directly, not through setValue, so
            // expiring a value starts no new timer.
            val accessorTTL = ttl
            val delegate = this
            val currentTimer = timer
            currentTimer.cancel()
            currentTimer.job = currentTimer.scope.launch {
                delay(accessorTTL)
                // Drops the job once the delay ends, so the Timer keeps no finished coroutine.
                currentTimer.job = null
                delegate.value = null
            }
        }
    }
}
