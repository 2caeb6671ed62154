/*
 * Sends an online receipt, which has no store number, to one of two backend functions chosen by
 * inStore and returns whether the call succeeded.
 */
package app.receipt

class SubmitOnlineReceiptLambda(
    private val owner: FunctionInvoker,
    private val inStore: Boolean,
    private val userId: String,
    private val receiptNumber: String,
    private val receiptTotal: String,
    private val countryCode: String?,
    private val dateOfPurchase: Long,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val args = mutableMapOf(
            "userId" to userId,
            "receiptNumber" to receiptNumber,
            "receiptTotal" to receiptTotal,
            "dateOfPurchase" to dateOfPurchase
        )

        // A null countryCode leaves the key out instead of sending null.
        if (countryCode != null) {
            args.put("countryCode", countryCode)
        }

        val functionName = if (inStore) "submitOnlineReceipt" else "submitOnlineReceiptV2"

        return owner.client.isCallSuccessful(functionName, args.toMap())
    }
}
