package app.checkin

import app.binding.ErrorBanner
import app.binding.InfoDialogParam

/**
 * The check-in screen's ErrorBanner by the parameter names its callers write: [errorMessageResource]
 * (the default message when left out) and the [reloadTarget] run on click. The same as
 * app.binding's ErrorBanner(message, action).
 */
fun ErrorBanner(errorMessageResource: Int = 2132017439, reloadTarget: (() -> Unit)? = null): ErrorBanner =
    ErrorBanner(message = errorMessageResource, action = reloadTarget)

/**
 * The check-in result dialog by the parameter names its caller writes: [message] is the
 * description and [errorBanner] the positive button.
 */
fun InfoDialogParam(
    title: String,
    message: String,
    errorBanner: ErrorBanner,
    negativeButtonAction: ErrorBanner?,
): InfoDialogParam = InfoDialogParam(title, message, errorBanner, negativeButtonAction)
