package app.ui.dialog

/**
 * The kind of dialog a screen asks its view to show.
 */
enum class DialogType {
    ERROR
}
