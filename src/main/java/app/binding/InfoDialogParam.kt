/*
 * Carries the text and button actions for the info dialog; a null negative action produces a
 * one-button dialog.
 */
package app.binding

data class InfoDialogParam(
    val title: String,
    val description: String,
    val positiveButtonAction: ErrorBanner,
    val negativeButtonAction: ErrorBanner?
)
