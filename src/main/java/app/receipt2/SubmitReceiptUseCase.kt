/*
 * Submits either kind of Receipt through the function invoker under the name submitOnlineReceipt.
 * It reports Right(true) on SubmitAccepted or a mapped AppError on failure. fetch only delegates.
 * submitReceipt fills the lambda's fields by subtype, and both branches use the profile's stashId
 * and the start-of-day seconds of the receipt date. One shared when then turns the response into
 * the Either.
 */
package app.receipt2

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile
import app.receipt.FunctionInvoker
import app.receipt.SubmitOnlineReceiptLambda
import app.receipt.SubmitResponse

class SubmitReceiptUseCase(
    private val client: FunctionInvoker,
    private val config: UserProfile,
    private val mapper: ReceiptResultMapper,
    private val timeConverter: StartOfDayCalculator
) : AsyncTask<Boolean, Receipt>() {
    override suspend fun fetch(
        params: Receipt
    ): Either<AppError, Boolean> {
        return submitReceipt(params)
    }

    private suspend fun submitReceipt(receipt: Receipt): Either<AppError, Boolean> {
        val response = when (receipt) {
            is Receipt.ApiV1 -> {
                val id = this.config.stashId
                val startOfDayEpochSeconds =
                    this.timeConverter.startOfDayEpochSeconds(receipt.date)
                this.client.invokeFunction(
                    "submitOnlineReceipt", SubmitOnlineReceiptLambda(
                        owner = client,
                        inStore = true,
                        userId = id,
                        receiptNumber = receipt.invoiceNumber,
                        receiptTotal = receipt.price,
                        countryCode = null,
                        dateOfPurchase = startOfDayEpochSeconds
                    )
                )
            }

            is Receipt.ApiV2 -> {
                // ApiV2 sends inStore false with orderNumber, stashTotal and the store country
                // code, which may be null and is passed on unchanged.
                val id = this.config.stashId
                val startOfDayEpochSeconds =
                    this.timeConverter.startOfDayEpochSeconds(receipt.date)
                this.client.invokeFunction(
                    "submitOnlineReceipt", SubmitOnlineReceiptLambda(
                        owner = client,
                        inStore = false,
                        userId = id,
                        receiptNumber = receipt.orderNumber,
                        receiptTotal = receipt.stashTotal,
                        countryCode = receipt.storeCountryCode,
                        dateOfPurchase = startOfDayEpochSeconds
                    )
                )
            }
        }
        // Any SubmitFailure goes through ReceiptResultMapper, so ReceiptAlreadyClaimed becomes
        // Left(ReceiptError.Conflict) and an unlisted failure becomes Left(AppError.UnknownError).
        return when (response) {
            SubmitResponse.SubmitAccepted -> Either.Right(true)
            is SubmitResponse.SubmitFailure -> Either.Left(mapper.convert(response))
        }
    }
}
