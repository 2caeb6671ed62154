package app.flow

import android.view.View
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment

class ConfirmDialogClickListener(val fragment: ChooseMyStoreDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog appears only for a store that is not yet the favourite; on the favourite this
        // click does nothing.
        if (!fragment.getViewModel().params.isMyFavoriteStore) {
            val title = fragment.resources.getString(2132017410)
            val message = fragment.resources.getString(2132017409, fragment.getViewModel().params.name)
            val positiveBtnText = fragment.resources.getString(2132017408)
            val cancelBtnText = fragment.resources.getString(2132017407)
            val dialogBuilder = y5.b_2(fragment.requireContext())
            val alertParams = dialogBuilder.a
            alertParams.d = title
            alertParams.f = message
            // Cancel uses DialogDismissListener, while the positive button hands off to
            // ChooseStoreDetailsConfirmListener for this fragment.
            dialogBuilder.c(cancelBtnText, DialogDismissListener())
            dialogBuilder.d(positiveBtnText, ChooseStoreDetailsConfirmListener(fragment))
            dialogBuilder.b()
        }
    }
}
