package app.network.api

import app.checkout.models.MultipleInventoryInput
import java.util.Date

/**
 * Every call returns Result<Any>, so the payload type is not checked here and callers must cast
 * it.
 */
interface AccountApi {
    suspend fun fetchAccount(): Result<Any>
    suspend fun fetchAddress(id: String): Result<Any>
    suspend fun saveAddresses(addresses: List<Any>): Result<Any>
    suspend fun updateAddresses(id: String, addresses: List<Any>): Result<Any>
    suspend fun fetchPaymentMethods(): Result<Any>
    suspend fun fetchWishlist(userId: String): Result<Any>
    /**
     * Ten positional String parameters in a row: the compiler cannot catch two swapped arguments,
     * so call it with named arguments.
     */
    suspend fun registerAccount(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        phone: String,
        address: String,
        city: String,
        state: String,
        postalCode: String,
        country: String
    ): Result<Any>
    suspend fun fetchCountryRegions(countryId: Int): Result<Any>
    /**
     * birthDate is a java.util.Date, which is mutable and stores an instant, not a calendar day.
     */
    suspend fun updateAccountDetails(
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        birthDate: Date,
        address1: String,
        address2: String,
        city: String,
        state: String,
        postalCode: String,
        country: String,
        countryCode: String,
        regionId: Int,
        language: String,
        timeZone: String,
        currency: String,
        locale: String
    ): Result<Any>
    suspend fun updateMarketingPreferences(input: MultipleInventoryInput): Result<Any>
    suspend fun deleteAccount(): Result<Any>
    /**
     * regionId and countryId are nullable here, unlike regionId in updateAccountDetails, so a
     * shipping address can be sent without them.
     */
    suspend fun updateShippingDetails(
        firstName: String,
        lastName: String,
        address1: String,
        address2: String,
        city: String,
        state: String,
        regionId: Int?,
        postalCode: String,
        phone: String,
        country: String,
        countryId: Int?
    ): Result<Any>
    suspend fun updateWishlist(id: String, items: List<Any>): Result<Any>
    suspend fun syncCart(items: List<Any>): Result<Any>
    suspend fun fetchCart(): Result<Any>
    suspend fun removeFromWishlist(id: String, items: List<Any>): Result<Any>
    suspend fun fetchOrderHistory(): Result<Any>
    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Any>
    suspend fun logout(): Result<Any>
    suspend fun refreshToken(): Result<Any>
}
