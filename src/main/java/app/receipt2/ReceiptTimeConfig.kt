package app.receipt2

import java.util.Date

/** The receipt view models' name for the same parser (MoshiAndDateDefinition builds it). */
typealias ReceiptDateParser = ReceiptTimeConfig

/**
 * Tells a receipt's type from its purchase date: purchases whose day starts before the cut-over
 * [startOfDay] are V1 receipts, later ones V2. [receiptSource] gives the start of the purchase day.
 */
class ReceiptTimeConfig(
    val receiptSource: StartOfDayCalculator,
    val startOfDay: Date,
) {
    /** Null while no purchase date is chosen. */
    fun receiptTypeFor(date: Date?): ReceiptType? {
        if (date == null) return null
        return if (receiptSource.startOfDayEpochSeconds(date) * 1000L < startOfDay.time) ReceiptType.V1 else ReceiptType.V2
    }
}
