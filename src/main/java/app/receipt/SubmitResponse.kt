/*
 * Result of a receipt submission: accepted, or one of four failure kinds.
 */
package app.receipt

sealed class SubmitResponse {
    object SubmitAccepted : SubmitResponse()

    sealed class SubmitFailure : SubmitResponse() {
        object NoConnection : SubmitFailure()
        object InputError : SubmitFailure()
        object ReceiptAlreadyClaimed : SubmitFailure()
        object Unknown : SubmitFailure()
    }
}
