/*
 * Hides the photo picker overlay by setting its root view to GONE, which also removes it from
 * layout.
 */
package app.profile3

import android.view.View
import com.galdatec.hatch.profile.presentation.EditProfileFragment

class HideOverlayClickListener(val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(p0: View) {
        fragment.binding.photoPicker.root.visibility = View.GONE
    }
}
