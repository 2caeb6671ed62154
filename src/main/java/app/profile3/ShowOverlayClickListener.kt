/*
 * Shows the photo picker overlay after hiding the soft keyboard, the same steps
 * ShowOverlayAltClickListener takes.
 */
package app.profile3

import android.view.View
import app.ui.hideKeyboardFromFragment
import com.galdatec.hatch.profile.presentation.EditProfileFragment

class ShowOverlayClickListener(val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(p0: View) {
        fragment.run {
            this.hideKeyboardFromFragment()
            binding.photoPicker.root.visibility = View.VISIBLE
        }
    }
}
