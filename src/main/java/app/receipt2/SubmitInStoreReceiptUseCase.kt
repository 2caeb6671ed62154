/*
 * Submits an in-store receipt through the function invoker and reports success or a mapped error.
 * fetch delegates to a private helper that reads the profile's stashId, reduces the date to
 * start-of-day seconds and sends a SubmitInStoreReceiptLambda named submitInStoreReceipt.
 * SubmitAccepted becomes Right(true) and any SubmitFailure becomes Left through
 * ReceiptResultMapper.
 */
package app.receipt2

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile
import app.receipt.FunctionInvoker
import app.receipt.SubmitInStoreReceiptLambda
import app.receipt.SubmitResponse

class SubmitInStoreReceiptUseCase(
    private val client: FunctionInvoker,
    private val config: UserProfile,
    private val mapper: ReceiptResultMapper,
    private val timeConverter: StartOfDayCalculator,
) : AsyncTask<Boolean, InStoreReceipt>() {
    override suspend fun fetch(
        params: InStoreReceipt
    ): Either<AppError, Boolean> {
        return submitInStoreReceipt(params)
    }

    private suspend fun submitInStoreReceipt(
        receipt: InStoreReceipt
    ): Either<AppError, Boolean> {
        val id = this.config.stashId
        // Only the day is sent, so a purchase at 15:30 and one at 09:00 on the same date yield the
        // same seconds value.
        val startOfDayEpochSeconds2 = this.timeConverter.startOfDayEpochSeconds(receipt.date)
        val response = this.client.invokeFunction(
            "submitInStoreReceipt",
            SubmitInStoreReceiptLambda(
                owner = client,
                inStore = receipt.useApiV1,
                userId = id,
                receiptNumber = receipt.orderNumber,
                receiptTotal = receipt.price,
                storeNumber = receipt.storeNumber,
                dateOfPurchase = startOfDayEpochSeconds2
            )
        )
        return when (response) {
            SubmitResponse.SubmitAccepted -> Either.Right(true)
            is SubmitResponse.SubmitFailure -> Either.Left(mapper.convert(response))
        }
    }
}
