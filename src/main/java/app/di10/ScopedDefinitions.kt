package app.di10

import app.commerce.StoreListViewState
import receiptform.ReceiptFormState

/**
 * The parameters argument is never read.
 */
class ScopedDefinitions(val kind: Int): Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        unmatched: af.a_2
    ): Any {
        return when (kind) {
            0 -> {
                // Backs the homeFeedData registration.
                StoreListViewState()
            }
            else -> {
                ReceiptFormState()
            }
        }
    }
}
