package app.receipt2

import address.regions.AppError

/**
 * The receipt-specific errors that ReceiptResultMapper gives for a refused submission:
 * [Rejected] when the function found the receipt's values wrong ("input_error",
 * "receipt_not_found"), [Conflict] when the receipt was already claimed.
 */
sealed class ReceiptError : AppError.GenericError() {
    object Rejected : ReceiptError()

    object Conflict : ReceiptError()
}
