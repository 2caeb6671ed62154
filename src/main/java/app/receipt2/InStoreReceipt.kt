package app.receipt2

import java.util.Date

/**
 * useApiV1 is forwarded as the lambda's inStore flag. Only the day of date is sent.
 */
data class InStoreReceipt(
    val useApiV1: Boolean,
    val orderNumber: String,
    val price: String,
    val storeNumber: String,
    val date: Date
)
