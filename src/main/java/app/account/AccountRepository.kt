package app.account

import android.text.TextUtils
import app.network.api.AccountApi
import app.network.api.HatchApi
import app.network.api.OrderApi
import app.network.api.ProfileApi
import com.uxcam.UXCam
import com.galdatec.hatch.network.AddressDto
import com.galdatec.hatch.network.ProfileDto
import com.galdatec.hatch.network.BottomsSizeDto
import com.galdatec.hatch.network.ShoesSizeDto
import com.galdatec.hatch.network.SizeTypeDto
import com.galdatec.hatch.network.TopsSizeDto
import app.content.graphql.ApiErrorType
import errormapping.GenderDto
import app.graphql.GetCustomerQuery
import app.host.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import address.regions.AppError
import address.regions.Either
import app.stash.Logger2
import app.stash.simpleName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Data source for account related operations.
 * Handles user authentication, account creation and profile updates.
 */
class AccountRepository(
    val sessionStore: HatchApi,
    val userApi: AccountApi,
    val guestApi: OrderApi,
    val orderApi: ProfileApi,
    private val preferences: AnalyticsTracker
) {

    /**
     * Sets the hasApp flag on the IO dispatcher unless the customer already has it set.
     */
    suspend fun saveHasAppFlag(hasInstalledApp: Boolean?) {
        // A true flag returns before any request is made; null and false both fall through to the
        // request below.
        try {
            if (hasInstalledApp == true) {
                return
            }
            // The request runs on the IO dispatcher, and the caller's coroutine suspends until it
            // finishes.
            withContext(Dispatchers.IO) {
                userApi.registerAccount(null, null, null, null, null, null, null, null, null, null)
            }
        } catch (e: Exception) {
            // Every failure is logged and swallowed, so this method never throws.
            // getActiveUserProfile awaits it while building a profile and cannot fail because of
            // it.
            Logger2.logError(simpleName(), "Setting hasApp flag failed", e)
        }
    }

    /**
     * Creates a new account.
     *
     * @return [Either.Left] AppError.Unauthorized if the user already exists.
     * [Either.Left] AppError.EmptyResult for any other API error.
     * [Either.Left] AppError.Unexpected in cases where returned data is incomplete.
     * [Either.Left] AppError.ServerError if the request throws.
     * [Either.Right] Login token.
     */
    suspend fun createAccount(
        firstName: String,
        middleName: String,
        lastName: String,
        email: String,
        dob: Date,
        mobileNumber: String,
        street: String,
        city: String,
        region: String,
        postcode: String,
        countryCode: String,
        countryLabel: String,
        regionId: Int,
        userIdentityInfo: UserIdentityInfoDto
    ): Either<AppError, String> {
        // Any exception thrown below, including one from the updateProfile call after the API has
        // already returned data, ends as AppError.ServerError.
        return try {
            // The four identity fields come from userIdentityInfo: the gender and ethnicity id
            // lists as CSV strings, plus the free-text "other" names.
            val response = userApi.updateAccountDetails(
                firstName, middleName, lastName, email, dob, mobileNumber, street, city,
                postcode, region, countryCode, countryLabel, regionId,
                genderID = userIdentityInfo.genderIdsCSV,
                otherGender = userIdentityInfo.otherGenderName,
                ethnicityID = userIdentityInfo.ethnicityIdsCSV,
                otherEthnicity = userIdentityInfo.otherEthnicityName
            )
            // A Left from the API is mapped to an AppError. A Right is unwrapped into the login
            // token.
            when (response) {
                is Either.Left -> {
                    Either.Left(
                        when (response.value) {
                            // USER_ALREADY_EXISTS is the only error code mapped to Unauthorized.
                            // Every other code becomes EmptyResult.
                            ApiErrorType.USER_ALREADY_EXISTS -> AppError.Unauthorized
                            else -> AppError.EmptyResult
                        }
                    )
                }
                is Either.Right -> {
                    // The payload, its customer and its login token must all be present. These
                    // checks run before any follow-up call, so incomplete data returns Unexpected
                    // without side effects.
                    val data = response.value ?: return Either.Left(AppError.Unexpected)
                    val customer = data.customer ?: return Either.Left(AppError.Unexpected)
                    val loginToken = data.loginToken ?: return Either.Left(AppError.Unexpected)
                    // updateProfile is awaited on the IO dispatcher with the new customer's mobile
                    // number. If it throws, the whole call returns ServerError instead of the
                    // token.
                    withContext(Dispatchers.IO) {
                        orderApi.updateProfile(customer.mobileNumber)
                    }
                    // The email is copied into a local before launching, so the background
                    // coroutine captures only this string.
                    val senderEmail = customer.email
                    try {
                        // GlobalScope.launch does not wait and is not tied to the caller's scope.
                        // The token is returned while fetchOrder may still be running, and
                        // cancelling the caller does not cancel it.
                        GlobalScope.launch {
                            try {
                                guestApi.fetchOrder(senderEmail)
                            } catch (e: Exception) {
                                // Errors inside the launched coroutine would not reach the outer
                                // catch, so they are logged here.
                                Logger2.logError(simpleName(), "Sending account created event failed!", e)
                            }
                        }
                    } catch (e: Exception) {
                        // This catch only sees exceptions thrown by launch itself, not by the work
                        // it starts.
                        Logger2.logError(simpleName(), "Sending account created event failed!", e)
                    }
                    Either.Right(loginToken)
                }
            }
        } catch (e: Exception) {
            Logger2.logError(simpleName(), "Account creation failed", e)
            Either.Left(AppError.ServerError)
        }
    }

    /**
     * Fetches the active user's profile.
     */
    suspend fun getActiveUserProfile(): Either<AppError, ProfileDto> {
        // A date that SimpleDateFormat cannot parse throws ParseException, which the catch below
        // turns into ServerError.
        try {
            // The profile data is read from the response of userApi.logout().
            return when (val response = userApi.logout()) {
                is Either.Right -> {
                    // A null payload returns Unexpected. Otherwise `with` makes the payload's
                    // fields, such as email and addresses, directly usable as the receiver.
                    with(response.value ?: return Either.Left(AppError.Unexpected)) {
                        // When no sales code is present, the UXCam property is set to an empty
                        // string rather than left unset.
                        UXCam.setUserProperty("employeeSalesCode", employeeSalesCode ?: "")
                        // This runs on every successful fetch. No request is made when attHasApp
                        // is already true.
                        saveHasAppFlag(attHasApp)
                        // The date of birth is parsed with the same "yyyy-MM-dd" US-locale pattern
                        // for both date slots. For example, "1990-04-02" becomes midnight of that
                        // day in the default time zone.
                        Either.Right(
                            ProfileDto(
                                email,
                                lastname,
                                firstname,
                                middlename,
                                mobileNumber,
                                stashData?.stashId ?: "",
                                gender?.let { GenderDto(it, "") },
                                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateOfBirth) ?: Date(),
                                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateOfBirth) ?: Date(),
                                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(createdAt) ?: Date(),
                                stashData?.stashId,
                                sizeBottom?.let { BottomsSizeDto(it, "") },
                                sizeShoe?.let { ShoesSizeDto(it, "") },
                                sizeTop?.let { TopsSizeDto(it, "") },
                                sizeType?.let { SizeTypeDto(it, "") },
                                -1,
                                addresses?.findAnyDefault()?.toAddressDto(),
                                addresses?.findDefaultShip()?.toAddressDto(),
                                addresses?.findDefaultHome()?.toAddressDto(),
                                memberStoreId?.let {
                                    // A purely numeric store id gets a "us" prefix, so "123"
                                    // becomes "us123". An id like "ca45" passes through unchanged.
                                    if (TextUtils.isDigitsOnly(it)) {
                                        "us$it"
                                    } else {
                                        // For attGender and attEthnicity below, mapNotNull drops
                                        // both null entries and null ids. joinToString uses ", ",
                                        // so ids 1 and 2 become "1, 2".
                                        it
                                    }
                                },
                                employeeSalesCode,
                                attGender?.mapNotNull { it?.id }?.joinToString(),
                                attGenderOther,
                                attEthnicity?.mapNotNull { it?.id }?.joinToString(),
                                attEthnicityOther
                            )
                        )
                    }
                }
                is Either.Left -> {
                    // UNAUTHORIZED maps to ParseFailure here, the same mapping used by
                    // updateCustomer and updateShippingAddress.
                    when (response.value) {
                        ApiErrorType.UNAUTHORIZED -> Either.Left(AppError.ParseFailure)
                        else -> Either.Left(AppError.Unexpected)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the request, the date parsing or UXCam all end here as ServerError.
            Logger2.logError(simpleName(), "getActiveUserProfile failed", e)
            return Either.Left(AppError.ServerError)
        }
    }

    /**
     * Returns an auth token and MideLio data, if available.
     */
    suspend fun login(username: String, password: String): LoginResult {
        // The outcome is a LoginResult subtype rather than an Either.
        return try {
            // The credentials are sent through userApi.changePassword. Its Either result decides
            // success versus failure.
            when (val response = userApi.changePassword(username, password)) {
                is Either.Right -> {
                    // A missing payload or token is a failed login. Missing stashData alone still
                    // succeeds, just without MideLio data.
                    val data = response.value ?: return LoginResult.LoginFailure
                    val customerToken = data.token ?: return LoginResult.LoginFailure
                    val tokenData = data.stashData
                        ?: return LoginResult.SuccessfulLogin(customerToken, null)

                    // Some midelio fields are nullable. If any of these fields are missing
                    // the entire MideLio authentication is considered a failure.
                    val mideLioData = if (tokenData.stashToken != null &&
                        tokenData.userId != null &&
                        tokenData.stashKey != null
                    ) {
                        // The UXCam identity and stashId are set only when all three MideLio
                        // fields are present.
                        UXCam.setUserIdentity(username)
                        // The MideLio userId is stored in UXCam under the property name "stashId".
                        // It is also passed as mideLioId.
                        UXCam.setUserProperty("stashId", tokenData.userId)
                        MideLioAuthData(
                            mideLioId = tokenData.userId,
                            stashKey = tokenData.stashKey,
                            stashToken = tokenData.stashToken
                        )
                    } else {
                        // Partial MideLio data still yields a successful login with the customer
                        // token, just with null MideLio data.
                        null
                    }

                    LoginResult.SuccessfulLogin(customerToken, mideLioData)
                }
                is Either.Left -> when (response.value) {
                    // Only NETWORK_ERROR becomes NetworkFailure, wrapping a new Exception with no
                    // message or cause. Every other error code is a plain LoginFailure.
                    ApiErrorType.NETWORK_ERROR -> LoginResult.NetworkFailure(Exception())
                    else -> LoginResult.LoginFailure
                }
            }
        } catch (e: Exception) {
            // Unlike the API error branch, a thrown exception is kept and passed on inside
            // ServerFailure.
            Logger2.logError(simpleName(), "Login failed!", e)
            LoginResult.ServerFailure(e)
        }
    }

    /**
     * Updates the customer's information.
     *
     * @return [Either.Left] AppError.ParseFailure if a user is unauthorized.
     * [Either.Left] AppError.EmptyResult for any other API error.
     * [Either.Left] AppError.ServerError if the request throws.
     * [Either.Right] Unit on success.
     */
    suspend fun updateCustomer(
        firstName: String? = null,
        middleName: String? = null,
        lastName: String? = null,
        email: String? = null,
        mobileNumber: String? = null,
        dob: String? = null,
        userIdentityInfo: UserIdentityInfoDto? = null,
        sizeType: Int? = null,
        sizeTop: Int? = null,
        sizeBottom: Int? = null,
        sizeShoe: Int? = null
    ): Either<AppError, Unit> {
        // Every argument defaults to null, so callers name only the fields they set. A null
        // userIdentityInfo sends null for all four identity fields.
        return try {
            when (
                val response = userApi.registerAccount(
                    firstName,
                    middleName,
                    lastName,
                    email,
                    mobileNumber,
                    dob,
                    genderID = userIdentityInfo?.genderIdsCSV,
                    otherGender = userIdentityInfo?.otherGenderName,
                    ethnicityID = userIdentityInfo?.ethnicityIdsCSV,
                    otherEthnicity = userIdentityInfo?.otherEthnicityName,
                    sizeType = sizeType,
                    sizeTop = sizeTop,
                    sizeBottom = sizeBottom,
                    sizeShoe = sizeShoe
                )
            ) {
                is Either.Left -> {
                    // UNAUTHORIZED maps to ParseFailure. Any other API error code maps to
                    // EmptyResult.
                    Either.Left(
                        when (response.value) {
                            ApiErrorType.UNAUTHORIZED -> AppError.ParseFailure
                            else -> AppError.EmptyResult
                        }
                    )
                }
                is Either.Right -> Either.Right(Unit)
            }
        } catch (e: Exception) {
            // The error is logged with an empty message. The caller still gets ServerError.
            Logger2.logError(simpleName(), "", e)
            Either.Left(AppError.ServerError)
        }
    }

    /**
     * [updateShippingAddress] under the argument names that ProfileUpdater passes: the region's
     * name and code, the postal code and the phone; the country code goes into the company slot,
     * which the address input does not send.
     */
    suspend fun updateShippingAddress(
        firstName: String?,
        lastname: String?,
        street: String?,
        city: String?,
        province: String?,
        provinceShort: String?,
        postalCode: String?,
        countryId: String?,
        telephoneNumber: String?,
        regionId: Int?,
        addressId: Int?
    ): Either<AppError, Unit> = updateShippingAddress(
        firstName, lastname, street, city, postalCode, telephoneNumber, regionId, provinceShort, province, countryId, addressId
    )

    /**
     * Updates the customer's shipping address.
     *
     * @return [Either.Left] AppError.ParseFailure if a user is unauthorized.
     * [Either.Left] AppError.EmptyResult for any other API error.
     * [Either.Left] AppError.ServerError if the request throws.
     * [Either.Right] Unit on success.
     */
    suspend fun updateShippingAddress(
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
        addressId: Int?
    ): Either<AppError, Unit> {
        // The eleven arguments are forwarded in the same order to updateShippingDetails. The
        // overload above reorders its own arguments into this order.
        return try {
            when (
                val response = userApi.updateShippingDetails(
                    firstName,
                    lastName,
                    street,
                    city,
                    postcode,
                    telephone,
                    regionId,
                    regionCode,
                    region,
                    company,
                    addressId
                )
            ) {
                is Either.Left -> {
                    // The error mapping matches updateCustomer: UNAUTHORIZED becomes ParseFailure
                    // and anything else becomes EmptyResult.
                    Either.Left(
                        when (response.value) {
                            ApiErrorType.UNAUTHORIZED -> AppError.ParseFailure
                            else -> AppError.EmptyResult
                        }
                    )
                }
                is Either.Right -> Either.Right(Unit)
            }
        } catch (e: Exception) {
            // Only thrown exceptions are logged. API-reported errors return above without logging.
            Logger2.logError(simpleName(), "Shipping address update failed", e)
            Either.Left(AppError.ServerError)
        }
    }

    /**
     * This returns the first non-null address with defaultBilling == true, or null. There is no
     * fallback, so a list with no flagged address yields null.
     */
    private fun List<GetCustomerQuery.Address?>.findAnyDefault(): GetCustomerQuery.Address? =
        if (isEmpty()) null else filterNotNull().firstOrNull { it.defaultBilling == true }

    /**
     * This returns the first non-null address with defaultShipping == true. An empty list or one
     * with no flagged entry gives null.
     */
    private fun List<GetCustomerQuery.Address?>.findDefaultShip(): GetCustomerQuery.Address? =
        if (isEmpty()) null else filterNotNull().firstOrNull { it.defaultShipping == true }

    /**
     * Falls back to the first address when none is flagged as default home address.
     */
    private fun List<GetCustomerQuery.Address?>.findDefaultHome(): GetCustomerQuery.Address? =
        if (isEmpty()) null else filterNotNull().firstOrNull { it.defaultHome == true } ?: firstOrNull()

    /**
     * Street lines are joined with single spaces, so ["12 Main St", "Apt 4"] becomes "12 Main St
     * Apt 4". Slots with no source field here are filled with null.
     */
    private fun GetCustomerQuery.Address.toAddressDto(): AddressDto =
        AddressDto(
            street?.joinToString(" "),
            city,
            region?.regionCode,
            postcode,
            countryCode?.rawValue,
            null,
            null,
            null,
            null,
            firstname,
            null,
            lastname,
            null,
            telephone,
            id
        )
}
