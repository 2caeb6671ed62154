package app.receipt2

import address.regions.AppError
import address.regions.Converter
import app.receipt.SubmitResponse

class ReceiptResultMapper : Converter<SubmitResponse.SubmitFailure, AppError> {
    override fun convert(
        input: SubmitResponse.SubmitFailure
    ): AppError =
        when (input) {
            // Only InputError and ReceiptAlreadyClaimed get receipt-specific errors; NoConnection
            // becomes NoConnection and any other failure UnknownError.
            SubmitResponse.SubmitFailure.InputError -> ReceiptError.Rejected
            SubmitResponse.SubmitFailure.ReceiptAlreadyClaimed -> ReceiptError.Conflict
            SubmitResponse.SubmitFailure.NoConnection -> AppError.NoConnection
            else -> AppError.UnknownError
        }
}
