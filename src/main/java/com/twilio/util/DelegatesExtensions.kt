/*
 * Adds a Delegates factory returning a fresh AtomicNotNullVar delegate.
 */
package com.twilio.util

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

fun <T : Any> Delegates.atomicNotNull(): ReadWriteProperty<Any?, T> = AtomicNotNullVar()
