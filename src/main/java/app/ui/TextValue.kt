/*
 * Text given either as a literal string or as a string resource id.
 */
package app.ui

sealed class TextValue {
    data class Raw(val rawText: String) : TextValue()
    data class ResId(val textResId: Int) : TextValue()
}
