/*
 * Checked exception that carries a message and an optional underlying cause.
 */
package com.galdatec.hatch.network

class MideLioDeserializationException(
    message: String,
    cause: Throwable?
) : Exception(message, cause)
