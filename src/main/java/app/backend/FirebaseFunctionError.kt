/*
 * Mutable holder for an optional error string and message, both defaulting to null.
 */
package app.backend

data class FirebaseFunctionError(
    var error: String? = null,
    var message: String? = null,
)
