/*
 * Sends an in-store receipt's fields as named arguments to a backend function through the
 * invoker's client and returns whether the call succeeded; its type fits invokeFunction's function
 * parameter.
 */
package app.receipt

class SubmitInStoreReceiptLambda(
    private val owner: FunctionInvoker,
    private val inStore: Boolean,
    private val userId: String,
    private val receiptNumber: String,
    private val receiptTotal: String,
    private val storeNumber: String,
    private val dateOfPurchase: Long,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val args = mapOf(
            "userId" to userId,
            "receiptNumber" to receiptNumber,
            "receiptTotal" to receiptTotal,
            "storeNumber" to storeNumber,
            "dateOfPurchase" to dateOfPurchase
        )

        // true calls "submitInStoreReceipt", false calls the V2 name.
        val functionName = if (inStore) "submitInStoreReceipt" else "submitInStoreReceiptV2"

        return owner.client.isCallSuccessful(functionName, args)
    }
}
