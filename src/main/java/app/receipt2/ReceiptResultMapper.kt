package app.receipt2

import address.regions.AppError
import address.regions.Converter
import app.receipt.SubmitResponse

class ReceiptResultMapper : Converter<SubmitResponse.SubmitFailure, AppError> {
    override fun convert(
        input: SubmitResponse.SubmitFailure
    ): AppError =
        when (input) {
            // Only Rejected and Conflict get receipt-specific errors; NotAuthorized becomes
            // Forbidden and any other failure UnknownError.
            SubmitResponse.SubmitFailure.Rejected -> ReceiptError.Rejected
            SubmitResponse.SubmitFailure.Conflict -> ReceiptError.Conflict
            SubmitResponse.SubmitFailure.NotAuthorized -> AppError.Forbidden
            else -> AppError.UnknownError
        }
}
