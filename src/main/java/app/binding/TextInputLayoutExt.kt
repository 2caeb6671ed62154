/*
 * Sets a TextInputLayout's error state and text color through one private helper. In the error
 * state, the message is shown and the text takes a fixed color resource. In the clear state, error
 * display is turned off and the text takes the caller's color. The public variants differ only in
 * where that clear-state color comes from.
 */
package app.binding

import com.galdatec.hatch.R
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout

/**
 * Applies visual error/valid state and color.
 */
private fun TextInputLayout.setFieldError(
    isError: Boolean,
    message: String?,
    color: Int
) {
    if (isError) {
        this.error = message
        this.editText?.setTextColor(
            ContextCompat.getColor(context, 2131099716)
        )
    } else {
        // Clearing goes through isErrorEnabled rather than assigning a null error.
        this.isErrorEnabled = false
        this.editText?.setTextColor(color)
    }
}

fun TextInputLayout.setFieldErrorMessage(
    isError: Boolean,
    errorMessage: String
) {
    // This color is applied only when isError is false, and errorMessage is used only when isError
    // is true.
    val errorColor = ContextCompat.getColor(
        context,
        2131100920
    )
    setFieldError(isError, errorMessage, errorColor)
}

fun TextInputLayout.setFieldErrorWithColor(
    isError: Boolean,
    errorMessage: String,
    color: Int
) {
    setFieldError(isError, errorMessage, color)
}

fun TextInputLayout.setInvalidState(isError: Boolean) {
    val color = ContextCompat.getColor(
        context,
        2131100920
    )
    // The message is the fixed word "Invalid"; callers cannot supply their own text.
    setFieldError(isError, "Invalid", color)

    if (isError) {
        // An error hides et_dob_month if the layout contains it, and a valid state never shows it
        // again.
        this.findViewById<View>(R.id.et_dob_month)?.visibility = View.GONE
    }
}
