/*
 * Hides the soft keyboard, then shows the photo picker overlay by making its root view visible.
 */
package app.profile3

import android.view.View
import app.ui.hideKeyboardFromFragment
import com.galdatec.hatch.profile.presentation.EditProfileFragment

class ShowOverlayAltClickListener(val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(p0: View) {
        fragment.run {
            this.hideKeyboardFromFragment()
            binding.photoPicker.root.visibility = View.VISIBLE
        }
    }
}
