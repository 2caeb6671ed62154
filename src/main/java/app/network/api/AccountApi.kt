/*
 * Declares suspend calls that each yield a generated GraphQL type from app.graphql, a String or
 * Any. All but one wrap the value in Either with ApiErrorType on the Left. Callers must run them
 * in a coroutine and branch on Left or Right. A Right may itself hold null. What each Right
 * carries follows its declared type, not the method name.
 */
package app.network.api

import address.regions.Either
import app.checkout.models.MultipleInventoryInput
import app.content.graphql.ApiErrorType
import app.graphql.AddProductsToWishlistMutation
import app.graphql.CreateAccountMutation
import app.graphql.CreateWishlistMutation
import app.graphql.DeleteAccountMutation
import app.graphql.GetCountriesQuery
import app.graphql.GetCustomerQuery
import app.graphql.GetProductImagesQuery
import app.graphql.GetProductSizesQuery
import app.graphql.GetProductsQuantityAtStoreQuery
import app.graphql.GetProductsQuery
import app.graphql.GetProductsInventoryQuery
import app.graphql.GetWishListQuery
import app.graphql.LoginMutation
import app.graphql.RemoveProductsFromWishlistMutation
import app.graphql.StashDataQuery
import app.graphql.UpdateProductsInWishlistMutation
import java.util.Date

/**
 * Each typed call returns Either: Left with the ApiErrorType of a failed call, Right with what
 * the server sent.
 */
interface AccountApi {
    /**
     * Right holds the GetCountriesQuery country list, or null.
     */
    suspend fun fetchAccount(): Either<ApiErrorType, List<GetCountriesQuery.Country>?>
    /**
     * Right holds the configurable-product part of GetProductSizesQuery, or null.
     */
    suspend fun fetchAddress(id: String): Either<ApiErrorType, GetProductSizesQuery.OnConfigurableProduct?>
    /**
     * The addresses list is List<Any>, so element types aren't checked at compile time; Right
     * holds inventory items, each of which may be null.
     */
    suspend fun saveAddresses(addresses: List<Any>): Either<ApiErrorType, List<GetProductsInventoryQuery.Item?>?>
    suspend fun updateAddresses(id: String, addresses: List<Any>): Either<ApiErrorType, UpdateProductsInWishlistMutation.Data?>
    /**
     * This is the only call here returning Kotlin's Result instead of Either, so a failure carries
     * a Throwable rather than an ApiErrorType.
     */
    suspend fun fetchPaymentMethods(): Result<Any>
    /**
     * Both wishlist fetches give a plain String in Right, not a parsed object.
     */
    suspend fun fetchWishlist(userId: String): Either<ApiErrorType, String?>
    suspend fun fetchWishlistProduct(url: String): Either<ApiErrorType, String?>
    /**
     * Every field is nullable, and the four size fields default to null, so callers may leave them
     * out.
     */
    suspend fun registerAccount(
        firstName: String?,
        middleName: String?,
        lastName: String?,
        email: String?,
        mobileNumber: String?,
        dob: String?,
        genderID: String?,
        otherGender: String?,
        ethnicityID: String?,
        otherEthnicity: String?,
        sizeType: Int? = null,
        sizeTop: Int? = null,
        sizeBottom: Int? = null,
        sizeShoe: Int? = null
    ): Either<ApiErrorType, Any?>
    suspend fun updateFavoriteStore(storeId: String): Either<ApiErrorType, Any?>
    suspend fun fetchCountryRegions(countryId: Int): Either<ApiErrorType, List<GetProductImagesQuery.FetchMediaGallery>?>
    /**
     * Unlike registerAccount, every field is required except otherGender and otherEthnicity, and
     * birthDate is a java.util.Date rather than a String.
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
        genderID: String,
        otherGender: String?,
        ethnicityID: String,
        otherEthnicity: String?
    ): Either<ApiErrorType, CreateAccountMutation.CreateCustomer?>
    suspend fun updateMarketingPreferences(input: MultipleInventoryInput): Either<ApiErrorType, GetProductsQuantityAtStoreQuery.Data?>
    suspend fun deleteAccount(): Either<ApiErrorType, CreateWishlistMutation.Data?>
    /**
     * Every field is nullable and none has a default, so callers pass all eleven, using null where
     * a value is unknown.
     */
    suspend fun updateShippingDetails(
        firstName: String?,
        lastName: String?,
        street: String?,
        city: String?,
        postcode: String?,
        telephone: String?,
        regionId: Int?,
        regionCode: String?,
        region: String?,
        company: String?,
        countryId: Int?
    ): Either<ApiErrorType, Any?>
    /**
     * Like removeFromWishlist, this takes a wishlist id and untyped items; the two differ in the
     * mutation data their Right holds.
     */
    suspend fun updateWishlist(id: String, items: List<Any>): Either<ApiErrorType, RemoveProductsFromWishlistMutation.Data?>
    suspend fun syncCart(items: List<Any>): Either<ApiErrorType, List<GetProductsQuery.Item?>?>
    suspend fun getCartId(): Either<ApiErrorType, String?>
    suspend fun getStashToken(): Either<ApiErrorType, StashDataQuery.StashApiToken?>
    suspend fun removeFromWishlist(id: String, items: List<Any>): Either<ApiErrorType, AddProductsToWishlistMutation.Data?>
    suspend fun fetchOrderHistory(): Either<ApiErrorType, DeleteAccountMutation.DeleteAccount?>
    /**
     * Right holds the token type generated for LoginMutation, or null.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String): Either<ApiErrorType, LoginMutation.GenerateCustomerToken?>
    suspend fun logout(): Either<ApiErrorType, GetCustomerQuery.Customer?>
    suspend fun refreshToken(): Either<ApiErrorType, GetWishListQuery.Wishlist?>
}
