/*
 * Applies window insets to the edit profile screen. The top inset becomes a top margin on the
 * clear button and the error view, and the top and bottom insets become padding on the tag editor,
 * the form and the form layout, keeping their existing left and right padding.
 */
package app.profile3

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.galdatec.hatch.profile.presentation.EditProfileFragment

class EditProfileInsetsListener(private val fragment: EditProfileFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Combining the types gives the largest inset on each side: a 48px navigation bar and a
        // 300px keyboard give a bottom inset of 300.
        val appBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.ime() or
                WindowInsetsCompat.Type.displayCutout())

        fragment.binding.apply {
            clearButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = appBarInsets.top
            }

            errorView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = appBarInsets.top
            }

            tagsEditor.root.apply {
                setPadding(paddingLeft, appBarInsets.top, paddingRight, appBarInsets.bottom)
            }

            formBinding.root.apply {
                setPadding(paddingLeft, appBarInsets.top, paddingRight, appBarInsets.bottom)
            }

            formLayout.apply {
                setPadding(paddingLeft, appBarInsets.top, paddingRight, appBarInsets.bottom)
            }
        }

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
