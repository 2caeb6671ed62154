package app.backend

/**
 * The error a Firebase function reported: its code (such as "no_connection" or "input_error") and
 * message. Both are null when the failure carried no details.
 */
data class FunctionError(
    val code: String?,
    val message: String?
)
