/*
 * On click, shows a confirmation alert dialog for the store, but only when the view model params
 * don't already mark it as the favorite store. Otherwise the click does nothing.
 */
package app.flow

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment

class ConfirmDialogClickListener(val fragment: ChooseMyStoreDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!fragment.getViewModel().params.isMyFavoriteStore) {
            val title = fragment.resources.getString(2132017410)
            // The message resource is formatted with the store name taken from the view model
            // params.
            val message = fragment.resources.getString(2132017409, fragment.getViewModel().params.name)
            val positiveBtnText = fragment.resources.getString(2132017408)
            val cancelBtnText = fragment.resources.getString(2132017407)
            val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
            dialogBuilder.setTitle(title)
            dialogBuilder.setMessage(message)
            dialogBuilder.setNegativeButton(cancelBtnText, DialogDismissListener())
            // Cancel is handled by DialogDismissListener. The confirming action lives in
            // ChooseStoreDetailsConfirmListener, which receives this fragment.
            dialogBuilder.setPositiveButton(positiveBtnText, ChooseStoreDetailsConfirmListener(fragment))
            dialogBuilder.show()
        }
    }
}
