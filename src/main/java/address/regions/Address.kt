/*
 * Holds one postal address plus name, company and phone; every field may be null.
 */
package address.regions

data class Address(
    val firstName: String?,
    val lastName: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val country: String?,
    val company: String?,
    val telephone: String?,
    val addressId: Int?
)
