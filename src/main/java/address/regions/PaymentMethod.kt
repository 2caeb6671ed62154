package address.regions

/**
 * The store country of an in-store receipt, by [countryCode]; withPaymentPrefix puts its code in
 * front of a three-digit store number ("00" for the United States, the default). fromName reads a
 * name or a country code, null when none matches.
 */
enum class PaymentMethod(val countryCode: String) {
    VISA("CA"),
    AMERICANEXPRESS("US");

    companion object {
        fun fromName(name: String?): PaymentMethod? =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) || it.countryCode.equals(name, ignoreCase = true) }
    }
}
