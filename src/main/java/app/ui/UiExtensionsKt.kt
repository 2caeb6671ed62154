/*
 * View and string helpers: bolding a substring, turning a zip code into "us" plus six characters,
 * hiding and showing the soft keyboard, and applying a TextValue to a text view. The keyboard
 * helpers branch on SDK level. Below R they use InputMethodManager, and from R on they use the
 * window insets controller, waiting for the next layout pass when the view is not yet laid out.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment

/*
* Will make substring of this String bold if exists, if not it returns String normally
 */
internal fun String.makeSubstringBold(boldedText: String): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(this)
    // contains is true for an empty string, so the blank check is what keeps an empty or blank
    // boldedText from being styled. Only the first match is bolded: in "a b a" with "a", only
    // index 0 to 1 is bolded.
    if (this.contains(boldedText) && boldedText.isNotBlank()) {
        val startIndex = this.indexOf(boldedText)
        val endIndex = startIndex + boldedText.length
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            0
        )
    }

    return spannableStringBuilder
}

internal fun String.toUsZipCode(): String? {
    // The prefix check is case-sensitive. For example, "us1234567" and "1234567" both give
    // "us123456", "123456" gives "us123456", and "12345" or "us12345" give null.
    return if (this.startsWith("us")) {
        val zipWithoutPrefix = this.removePrefix("us")
        when {
            zipWithoutPrefix.length > 6 -> "us${zipWithoutPrefix.substring(0, 6)}"
            zipWithoutPrefix.length == 6 -> this
            else -> null
        }
    } else {
        when {
            this.length > 6 -> "us${this.substring(0, 6)}"
            this.length == 6 -> "us$this"
            else -> null
        }
    }
}

/**
 * Hides keyboard
 */
internal fun View.hideKeyboard() {
    // Below R, a view without a window token does nothing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        windowToken?.let { windowToken ->
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(windowToken, 0)
        }
    } else {
        // While layout is missing or pending, hiding waits for the next layout pass. The listener
        // removes itself, so it runs only once.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    v.windowInsetsController?.hide(WindowInsets.Type.ime())
                }
            })
        } else {
            windowInsetsController?.hide(WindowInsets.Type.ime())
        }
    }
}

internal fun Fragment.hideKeyboardFromFragment() {
    // Does nothing while the fragment has no view.
    view?.hideKeyboard()
}

/**
 * A resource id is resolved through setText(Int). A raw string is set unchanged.
 */
internal fun CheckBox.setTextValue(textObject: TextValue) {
    when (textObject) {
        is TextValue.Raw -> this.text = textObject.rawText
        is TextValue.ResId -> this.setText(textObject.textResId)
    }
}

internal fun TextView.setTextValue(textObject: TextValue) {
    when (textObject) {
        is TextValue.Raw -> this.text = textObject.rawText
        is TextValue.ResId -> this.setText(textObject.textResId)
    }
}

/**
 * Shows keyboard
 */
internal fun View.showKeyboard() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        // The keyboard is requested only if the view actually takes focus. SHOW_IMPLICIT marks the
        // request as not made directly by the user.
        if (this.requestFocus()) {
            (context?.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as? InputMethodManager)?.showSoftInput(
                this,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    } else {
        // Uses the same wait for the next layout as hideKeyboard.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    v.windowInsetsController?.show(WindowInsets.Type.ime())
                }
            })
        } else {
            windowInsetsController?.show(WindowInsets.Type.ime())
        }
    }
}

/** [View.hideKeyboard] in the argument form that the form listeners call. */
@JvmName("hideKeyboardOf")
internal fun hideKeyboard(view: View) = view.hideKeyboard()

/** [View.showKeyboard] in the argument form that the form listeners call. */
@JvmName("showKeyboardOf")
internal fun showKeyboard(view: View) = view.showKeyboard()
