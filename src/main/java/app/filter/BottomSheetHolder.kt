/*
 * Builds one bottom sheet dialog and one FrameLayoutBinding from the same context when
 * constructed, and exposes the dialog under two names, dialog and popupWindow.
 */
package app.filter

import com.galdatec.hatch.R
import android.content.Context
import android.view.LayoutInflater
import app.ui.binding2.FrameLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetHolder(
    context: Context
) {

    val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme).apply {
        // With skipCollapsed set, hiding goes straight from expanded to hidden without stopping at
        // the collapsed height.
        this.behavior.skipCollapsed = true
        this.behavior.state = STATE_EXPANDED
    }
    val binding = FrameLayoutBinding.inflate(LayoutInflater.from(context))

    /** The sheet under the name the option sheet's apply button closes it by. */
    @JvmField val popupWindow: BottomSheetDialog = dialog
}
