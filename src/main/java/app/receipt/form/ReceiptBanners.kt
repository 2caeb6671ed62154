package app.receipt.form

import address.regions.AppError
import app.binding.Banner
import app.binding.ErrorBanner
import app.receipt2.ReceiptError
import com.galdatec.hatch.R
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin

/**
 * The receipt forms' banner for a refused submission: an already claimed receipt, values the
 * servers refused (read by the camera, or typed in: [origin] tells which), or any other failure.
 */
internal fun AppError.toBanner(origin: ReceiptDataOrigin): Banner = Banner.ActionBanner(
    ErrorBanner(
        when (this) {
            ReceiptError.Conflict -> R.string.receipt_already_claimed
            ReceiptError.Rejected ->
                if (origin == ReceiptDataOrigin.SCANNED) R.string.receipt_rejected_scanned else R.string.receipt_rejected_typed
            else -> R.string.receipt_submit_failed
        }
    )
)
