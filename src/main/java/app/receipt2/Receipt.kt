package app.receipt2

import java.util.Date

sealed class Receipt {

    /**
     * Sent with the lambda's inStore flag true and no store country code.
     */
    data class ApiV1(
        val date: Date,
        val invoiceNumber: String,
        val price: String
    ) : Receipt()

    /**
     * stashTotal is sent as the price.
     */
    data class ApiV2(
        val date: Date,
        val orderNumber: String,
        val stashTotal: String,
        val storeCountryCode: String?
    ) : Receipt()

}
