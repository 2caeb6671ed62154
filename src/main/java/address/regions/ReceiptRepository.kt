package address.regions

/**
 * The countries (with their states) offered by the address and receipt forms, in display order.
 */
class ReceiptRepository(val countries: List<Country>)
