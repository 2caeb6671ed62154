/*
 * Wraps a callback that each unsubscribe() call runs again.
 */
package com.twilio.twilsock.util

class Unsubscriber(private val block: () -> Unit) {
    fun unsubscribe() {
        block()
    }
}
