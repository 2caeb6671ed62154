package app.receipt2

import address.regions.PaymentMethod

/**
 * The receipt forms' lookup of the member store's country ([storeCountry] gives its code, as the
 * letters of a store id such as "us001"); null while none is known, which makes the forms ask for it.
 */
class ReceiptStoreLookup(private val storeCountry: () -> String?) {
    fun lookup(): PaymentMethod? = PaymentMethod.fromName(storeCountry())
}
