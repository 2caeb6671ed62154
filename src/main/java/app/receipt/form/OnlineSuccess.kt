package app.receipt.form

import android.view.View
import androidx.navigation.Navigation
import com.galdatec.hatch.R

/**
 * The servers took the online receipt (OnlineSubmitBinding's right side): loading ends and the
 * receipt confirmation opens from the clicked [view]'s navigation.
 */
internal class OnlineSuccess(
    private val viewModel: OnlineReceiptViewModel,
    private val view: View
) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        viewModel.loading.set(false)
        Navigation.findNavController(view).navigate(R.id.receiptConfirmationFragment)
    }
}
