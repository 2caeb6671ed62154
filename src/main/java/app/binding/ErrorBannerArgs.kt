package app.binding

/**
 * ErrorBanner by parameter name, as the Kotlin callers write it: [message] (the default message
 * when left out) and the [action] run on click. The style is left at its default, DEFAULT
 * (mask bit 2).
 */
fun ErrorBanner(message: Int = 2132017439, action: (() -> Any?)? = null): ErrorBanner =
    ErrorBanner(message, 2, action)
