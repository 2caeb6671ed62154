package app.content.graphql

import address.regions.Either
import android.app.Application
import app.checkout.models.CreateWishlistInput
import app.checkout.models.CustomerAddressInput
import app.checkout.models.CustomerAddressRegionInput
import app.checkout.models.CustomerInput
import app.checkout.models.CustomerUpdateInput
import app.checkout.models.MultipleInventoryInput
import app.checkout.models.WishlistItemInput
import app.checkout.models.WishlistItemUpdateInput
import app.graphql.AddProductsToWishlistMutation
import app.graphql.CreateAccountMutation
import app.graphql.CreateCustomerAddressMutation
import app.graphql.CreateWishlistMutation
import app.graphql.DeleteAccountMutation
import app.graphql.GetCartIdQuery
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
import app.graphql.RouteQuery
import app.graphql.StashDataQuery
import app.graphql.UpdateCustomerAddressMutation
import app.graphql.UpdateCustomerMutation
import app.graphql.UpdateProductsInWishlistMutation
import app.network.api.MagentoApi
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.galdatec.hatch.network.MagentoException
import com.google.android.recaptcha.RecaptchaAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The shop's GraphQL API over [magClient] (whose server address is the config string "4109"):
 * each call sends one operation and returns Right with the part of the data its callers read, or
 * Left with the ApiErrorType of a refused call. The token of the signed-in customer is added by
 * the client's interceptors.
 *
 * Failures: no connection and the GraphQL error category "graphql-authentication" (the shop
 * refused the sign-in's email and password) are NETWORK_ERROR, the one error that
 * AccountRepository.login tells apart (LoginUseCase makes it the wrong password's ValidationError);
 * HTTP 401 and "graphql-authorization" are UNAUTHORIZED; "graphql-already-exists" is
 * USER_ALREADY_EXISTS; any other GraphQL or HTTP error is thrown (MagentoException or the HTTP
 * exception), and the callers report it as a server error.
 *
 * [application] and [siteKey] (the config string "4112") are kept for the reCAPTCHA token of the
 * shop's forms.
 */
class MagentoRepository(
    val magClient: ApolloClient,
    val application: Application,
    val siteKey: String,
) : MagentoApi {

    /** The form action that RecaptchaTokenLambda asks a reCAPTCHA token for. */
    class ActionHolder(val recaptchaAction: RecaptchaAction)

    private suspend fun <D : Operation.Data, T> send(call: ApolloCall<D>, pick: (D?) -> T): Either<ApiErrorType, T> {
        val response = try {
            call.execute()
        } catch (e: ApolloNetworkException) {
            return Either.Left(ApiErrorType.NETWORK_ERROR)
        } catch (e: ApolloHttpException) {
            if (e.statusCode == 401) return Either.Left(ApiErrorType.UNAUTHORIZED)
            throw e
        }
        val errors = response.errors
        if (!errors.isNullOrEmpty()) {
            val categories = errors.map { it.extensions?.get("category") }
            return when {
                "graphql-authentication" in categories -> Either.Left(ApiErrorType.NETWORK_ERROR)
                "graphql-authorization" in categories -> Either.Left(ApiErrorType.UNAUTHORIZED)
                "graphql-already-exists" in categories -> Either.Left(ApiErrorType.USER_ALREADY_EXISTS)
                else -> throw MagentoException()
            }
        }
        return Either.Right(pick(response.data))
    }

    /** Dates go to the shop as yyyy-MM-dd, the form the customer query gives them back in. */
    private fun Date.toShopDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)

    /** The countries the shop ships to, with their regions. */
    override suspend fun fetchAccount(): Either<ApiErrorType, List<GetCountriesQuery.Country>?> =
        send(magClient.query(GetCountriesQuery())) { it?.countries }

    /** The size option and variants of the configurable product with this sku. */
    override suspend fun fetchAddress(id: String): Either<ApiErrorType, GetProductSizesQuery.OnConfigurableProduct?> =
        send(magClient.query(GetProductSizesQuery(listOf(id)))) { it?.products?.items?.firstOrNull()?.onConfigurableProduct }

    /** The products with these skus. */
    override suspend fun saveAddresses(addresses: List<Any>): Either<ApiErrorType, List<GetProductsInventoryQuery.Item?>?> =
        send(magClient.query(GetProductsInventoryQuery(addresses.map { it.toString() }))) { it?.products?.items }

    /** Updates the given items (WishlistItemUpdateInput) of wishlist [id]. */
    override suspend fun updateAddresses(id: String, addresses: List<Any>): Either<ApiErrorType, UpdateProductsInWishlistMutation.Data?> =
        send(magClient.mutation(UpdateProductsInWishlistMutation(id, addresses.filterIsInstance<WishlistItemUpdateInput>()))) { it }

    /** No operation of the shop's API answers this call. */
    override suspend fun fetchPaymentMethods(): Result<Any> =
        Result.failure(UnsupportedOperationException("fetchPaymentMethods has no GraphQL operation"))

    /** The sku of the product a shop web address leads to, or null when it leads to no product. */
    override suspend fun fetchWishlist(userId: String): Either<ApiErrorType, String?> =
        fetchWishlistProduct(userId)

    override suspend fun fetchWishlistProduct(url: String): Either<ApiErrorType, String?> =
        send(magClient.query(RouteQuery(url))) { it?.route?.onProductInterface?.sku }

    /**
     * Updates the signed-in customer: null values are not sent; the customer is marked as having
     * the app. The update input has no middle name or email, so those two are not sent.
     */
    override suspend fun registerAccount(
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
        sizeType: Int?,
        sizeTop: Int?,
        sizeBottom: Int?,
        sizeShoe: Int?
    ): Either<ApiErrorType, Any?> = send(
        magClient.mutation(
            UpdateCustomerMutation(
                CustomerUpdateInput(
                    att_ethnicity = Optional.presentIfNotNull(ethnicityID),
                    att_ethnicity_other = Optional.presentIfNotNull(otherEthnicity),
                    att_gender = Optional.presentIfNotNull(genderID),
                    att_gender_other = Optional.presentIfNotNull(otherGender),
                    date_of_birth = Optional.presentIfNotNull(dob),
                    firstname = Optional.presentIfNotNull(firstName),
                    lastname = Optional.presentIfNotNull(lastName),
                    mobile_number = Optional.presentIfNotNull(mobileNumber),
                    att_has_app = Optional.Present(1),
                    size_type = Optional.presentIfNotNull(sizeType),
                    size_top = Optional.presentIfNotNull(sizeTop),
                    size_bottom = Optional.presentIfNotNull(sizeBottom),
                    size_shoe = Optional.presentIfNotNull(sizeShoe)
                )
            )
        )
    ) { it?.updateCustomerV2?.customer }

    /** Sets the signed-in customer's favourite store (the shop's store id of the customer). */
    override suspend fun updateFavoriteStore(storeId: String): Either<ApiErrorType, Any?> = send(
        magClient.mutation(UpdateCustomerMutation(CustomerUpdateInput(myshop_store_id = Optional.Present(storeId))))
    ) { it?.updateCustomerV2?.customer }

    /** The images of the product with this id; entries the server sends as null are dropped. */
    override suspend fun fetchCountryRegions(countryId: Int): Either<ApiErrorType, List<GetProductImagesQuery.FetchMediaGallery>?> =
        send(magClient.query(GetProductImagesQuery(countryId))) { it?.fetchMediaGallery?.filterNotNull() }

    /**
     * Creates the customer and signs them in (login token). The parameters hold, in order, what
     * the sign-up sends: names, email, password, birth date, phone, zip, country, city, street,
     * region name, region code and region id, then the identity fields.
     */
    override suspend fun updateAccountDetails(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        birthDate: Date,
        phone: String,
        zip: String,
        country: String,
        city: String,
        street: String,
        regionName: String,
        regionCode: String,
        regionId: Int,
        genderID: String,
        otherGender: String?,
        ethnicityID: String,
        otherEthnicity: String?
    ): Either<ApiErrorType, CreateAccountMutation.CreateCustomer?> {
        val input = CustomerInput(
            firstname = firstName,
            lastname = lastName,
            email = email,
            password = password,
            mobile_number = phone,
            zipcode = zip,
            country = country,
            city = Optional.Present(city),
            street = Optional.Present(listOf(street)),
            region = Optional.Present(CustomerAddressRegionInput(regionName, regionCode, regionId)),
            date_of_birth = birthDate.toShopDate(),
            att_ethnicity = Optional.Present(ethnicityID),
            att_ethnicity_other = Optional.presentIfNotNull(otherEthnicity),
            att_gender = Optional.Present(genderID),
            att_gender_other = Optional.presentIfNotNull(otherGender),
            att_has_app = Optional.Present(1)
        )
        return send(magClient.mutation(CreateAccountMutation(input, Optional.Absent, Optional.Absent, email, password))) {
            it?.createCustomer
        }
    }

    /** The stock of the given skus at the given stores. */
    override suspend fun updateMarketingPreferences(input: MultipleInventoryInput): Either<ApiErrorType, GetProductsQuantityAtStoreQuery.Data?> =
        send(magClient.query(GetProductsQuantityAtStoreQuery(input))) { it }

    /** Creates the customer's favorites wishlist. */
    override suspend fun deleteAccount(): Either<ApiErrorType, CreateWishlistMutation.Data?> =
        send(magClient.mutation(CreateWishlistMutation(CreateWishlistInput()))) { it }

    /**
     * Saves the customer's shipping address: the address with [countryId] (the address id) is
     * updated; without one a new default shipping address is created. Fields given as null are not
     * sent; the region is sent only when its name, code and id are all known. The address input has
     * no company field.
     */
    override suspend fun updateShippingDetails(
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
    ): Either<ApiErrorType, Any?> {
        val regionInput = if (region != null && regionCode != null && regionId != null) {
            Optional.Present(CustomerAddressRegionInput(region, regionCode, regionId))
        } else {
            Optional.Absent
        }
        val input = CustomerAddressInput(
            city = Optional.presentIfNotNull(city),
            default_shipping = if (countryId == null) Optional.Present(true) else Optional.Absent,
            firstname = Optional.presentIfNotNull(firstName),
            lastname = Optional.presentIfNotNull(lastName),
            postcode = Optional.presentIfNotNull(postcode),
            region = regionInput,
            street = Optional.presentIfNotNull(street?.let { listOf(it) }),
            telephone = Optional.presentIfNotNull(telephone)
        )
        return if (countryId != null) {
            send(magClient.mutation(UpdateCustomerAddressMutation(countryId, input))) { it?.updateCustomerAddress }
        } else {
            send(magClient.mutation(CreateCustomerAddressMutation(input))) { it?.createCustomerAddress }
        }
    }

    /** Removes the items with the given ids from wishlist [id]. */
    override suspend fun updateWishlist(id: String, items: List<Any>): Either<ApiErrorType, RemoveProductsFromWishlistMutation.Data?> =
        send(magClient.mutation(RemoveProductsFromWishlistMutation(id, items.map { it.toString() }))) { it }

    /** The products with these skus (one sku for a single product). */
    override suspend fun syncCart(items: List<Any>): Either<ApiErrorType, List<GetProductsQuery.Item?>?> =
        send(magClient.query(GetProductsQuery(items.map { it.toString() }))) { it?.products?.items }

    /** The id of the signed-in customer's cart. */
    override suspend fun getCartId(): Either<ApiErrorType, String?> =
        send(magClient.query(GetCartIdQuery())) { it?.customerCart?.id }

    override suspend fun getStashToken(): Either<ApiErrorType, StashDataQuery.StashApiToken?> =
        send(magClient.query(StashDataQuery())) { it?.customer?.stashApiToken }

    /** Adds the given items (WishlistItemInput) to wishlist [id]. */
    override suspend fun removeFromWishlist(id: String, items: List<Any>): Either<ApiErrorType, AddProductsToWishlistMutation.Data?> =
        send(magClient.mutation(AddProductsToWishlistMutation(id, items.filterIsInstance<WishlistItemInput>()))) { it }

    /** Deletes the signed-in customer's account. */
    override suspend fun fetchOrderHistory(): Either<ApiErrorType, DeleteAccountMutation.DeleteAccount?> =
        send(magClient.mutation(DeleteAccountMutation())) { it?.deleteAccount }

    /** Signs in with email and password: the customer token and the loyalty data. */
    override suspend fun changePassword(oldPassword: String, newPassword: String): Either<ApiErrorType, LoginMutation.GenerateCustomerToken?> =
        send(magClient.mutation(LoginMutation(oldPassword, newPassword))) { it?.generateCustomerToken }

    /** The signed-in customer's profile. */
    override suspend fun logout(): Either<ApiErrorType, GetCustomerQuery.Customer?> =
        send(magClient.query(GetCustomerQuery())) { it?.customer }

    /** The signed-in customer's wishlist. */
    override suspend fun refreshToken(): Either<ApiErrorType, GetWishListQuery.Wishlist?> =
        send(magClient.query(GetWishListQuery())) { it?.wishlist }
}
