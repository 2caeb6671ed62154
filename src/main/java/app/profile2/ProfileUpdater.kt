/*
 * Saves a partial profile edit through up to two server requests, driven by a map from
 * ProfileField to loosely typed values. If any address key is present, the address request runs
 * first, with each missing value taken from the held UserProfile. Then, if any customer key is
 * present, the customer request runs and the changed values are copied onto that same profile
 * object. A ParseFailure from the country lookup or from either request posts None to the event
 * channel and the update carries on. Other request errors end the update with a Left, and thrown
 * exceptions are logged and returned as a Left.
 */
package app.profile2

import app.account.AccountRepository
import app.country.LogoutUseCase
import app.account.IdentityToDtoMapper
import app.account.UserSessionStore
import app.country.CountriesFetcher
import app.country.SupportedCountry.SupprotedRegion
import app.country.regionId
import app.stash.Logger2
import app.stash.simpleName
import strings.StringUtils
import address.regions.AppError
import address.regions.AppError.EmptyResult
import address.regions.AppError.ServerError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.Either.Left
import address.regions.Either.Right
import address.regions.UserIdentityInfo
import address.regions.UserProfile
import model2.map
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds one UserProfile for its whole life; the customer step mutates that object in place, so
 * anyone holding the same reference sees the edits.
 */
class ProfileUpdater(
    private val userApi: AccountRepository,
    private val profileStore: UserSessionStore,
    private val profile: UserProfile,
    private val eventChannel: LogoutUseCase,
    private val identityMapper: IdentityToDtoMapper,
    private val addressLookup: CountriesFetcher
) : AsyncTask<UserProfile, Map<ProfileField, Any?>>() {

    /**
     * Turns any exception escaping updateUserData into ServerError; updateUserData maps the
     * exceptions it catches itself to EmptyResult instead.
     */
    override suspend fun fetch(params: Map<ProfileField, Any?>): Either<AppError, UserProfile> = try {
        updateUserData(params)
    } catch (e: Exception) {
        Logger2.logError(simpleName(), "update profile failure", e)
        Left(ServerError)
    }

    /** Saves the given profile fields: what [fetch] does, under the name the review form calls. */
    suspend fun updateProfile(profileData: Map<ProfileField, Any?>) = fetch(profileData)

    private suspend fun updateUserData(profileData: Map<ProfileField, Any?>): Either<AppError, UserProfile> { return try {

        // Update shipping address
        if (profileData.containsKey(ProfileField.STREET) || profileData.containsKey(ProfileField.ZIP) ||
            profileData.containsKey(ProfileField.CITY) || profileData.containsKey(ProfileField.STATE) ||
            profileData.containsKey(ProfileField.COUNTRY) || profileData.containsKey(ProfileField.SHIPPING_PHONE)) {
            // expects the code of the region
            var state: SupprotedRegion? = null
            // STATE may hold a region code String or a SupprotedRegion object; for the object the
            // safe cast gives null, so no lookup runs.
            val stateId = profileData[ProfileField.STATE] as? String
            if (stateId != null) {
                // look up the region among the supported countries
                when (val either = addressLookup.fetchCountries()) {
                    is Left -> when (either.a) {
                        // Whatever the error, state stays null here, and the fallback cast below
                        // also gives null because STATE held a String, so the address is sent
                        // without any province values.
                        AppError.ParseFailure -> enqueue(eventChannel, AsyncTask.None)
                        else -> {}
                    }
                    is Right -> either.b.forEach { country ->
                        country.regions.forEach { region ->
                            if (region.code == stateId) {
                                // The loop never stops early, so if regions in several countries
                                // share this code, the last one iterated wins.
                                state = region
                            }
                        }
                    }
                }
            }
            // Reached when STATE held a String that the lookup failed to match, or when STATE
            // already held a SupprotedRegion object.
            if (state == null) {
                // fall back to a region object passed directly
                state = profileData[ProfileField.STATE] as? SupprotedRegion
            }

            // A null address makes street, city and zip fall back to null and sends a null
            // addressId.
            val address = profile.address

            val shippingPhone = profileData[ProfileField.SHIPPING_PHONE] as? String ?: profile.phoneNumber

            // A key that is present but holds null or a non-String value behaves like an absent
            // key and keeps the stored value.
            val street = profileData[ProfileField.STREET] as? String ?: address?.street
            val city = profileData[ProfileField.CITY] as? String ?: address?.city
            val zip = profileData[ProfileField.ZIP] as? String ?: address?.zip
            // The country falls back first to the stored address, then to "US", so it is never
            // null.
            val countryCode = profileData[ProfileField.COUNTRY] as? String ?: address?.country ?: "US"

            // On success the held profile is saved unchanged; none of the new address values are
            // copied onto it.
            when (
                val result = userApi.updateShippingAddress(
                    firstName = profile.firstName,
                    lastname = profile.lastName,
                    street = street,
                    city = city,
                    province = state?.name,
                    provinceShort = state?.code,
                    regionId = state?.regionId,
                    postalCode = zip,
                    countryId = countryCode,
                    telephoneNumber = shippingPhone,
                    addressId = address?.addressId
                )) {
                is Left -> when (result.value) {
                    // A ParseFailure does not stop the update, so the customer step below still
                    // runs; any other error is returned exactly as the server gave it.
                    AppError.ParseFailure -> enqueue(eventChannel, AsyncTask.None)
                    else -> return Left(result.value)
                }
                is Right -> profileStore.saveUserProfile(profile)
            }
        }

        // Update identity info
        if (profileData.containsKey(ProfileField.FIRST_NAME) || profileData.containsKey(ProfileField.LAST_NAME) ||
            profileData.containsKey(ProfileField.PHONE) || profileData.containsKey(ProfileField.BIRTHDAY) ||
            profileData.containsKey(ProfileField.EMPLOYEE_CODE) || profileData.containsKey(ProfileField.IDENTITY) ||
            SIZE_FIELDS.any { profileData.containsKey(it) }) {

            val identity = profileData[ProfileField.IDENTITY] as? UserIdentityInfo

            // The identity is converted with identityMapper only when IDENTITY holds a
            // UserIdentityInfo; otherwise null is sent.
            val identityDto = identity?.map(identityMapper)
            val firstName = profileData[ProfileField.FIRST_NAME] as? String
            val lastName = profileData[ProfileField.LAST_NAME] as? String
            val birthday = (profileData[ProfileField.BIRTHDAY] as? Date)?.let {
                // The pattern gives a four-digit year, then a two-digit month and a two-digit day,
                // joined by dashes; Locale.US keeps the digits ASCII.
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it)
            }
            // An empty employee code is sent as null, but the copy step below still stores the
            // empty string on the profile.
            val employeeCode = (profileData[ProfileField.EMPLOYEE_CODE] as? String)?.let { ec -> if (StringUtils.isEmpty(ec)) null else ec }
            val phone = profileData[ProfileField.PHONE] as? String
            when (
                val result = userApi.updateCustomer(firstName = firstName, lastName = lastName, mobileNumber = phone, dob = birthday, userIdentityInfo = identityDto,
                    sizeType = profileData[ProfileField.SIZE_CATEGORY] as? Int, sizeTop = profileData[ProfileField.TOPS_SIZE] as? Int,
                    sizeBottom = profileData[ProfileField.BOTTOMS_SIZE] as? Int, sizeShoe = profileData[ProfileField.SHOES_SIZE] as? Int)
            ) {
                is Left -> when (result.value) {
                    // Every non-parse error becomes EmptyResult, not the server's error; after a
                    // ParseFailure the fields are still copied and the profile is saved.
                    AppError.ParseFailure -> enqueue(eventChannel, AsyncTask.None)
                    else -> return Left(EmptyResult)
                }
                is Right -> Unit
            }

            // Fields are copied only after the request; a value of the wrong type leaves the old
            // field as it was.
            firstName?.let { profile.firstName = it }
            lastName?.let { profile.lastName = it }
            phone?.let { profile.phoneNumber = it }
            (profileData[ProfileField.BIRTHDAY] as? Date)?.let { profile.birthday = it }
            (profileData[ProfileField.EMPLOYEE_CODE] as? String)?.let { profile.employeeCode = it }
            (profileData[ProfileField.SIZE_CATEGORY] as? Int)?.let { profile.sizeCategory = it }
            (profileData[ProfileField.TOPS_SIZE] as? Int)?.let { profile.sizeTop = it }
            (profileData[ProfileField.BOTTOMS_SIZE] as? Int)?.let { profile.sizeBottom = it }
            (profileData[ProfileField.SHOES_SIZE] as? Int)?.let { profile.sizeShoe = it }
            // Identity is replaced only when IDENTITY holds a UserIdentityInfo; otherwise the old
            // one is kept.
            identity?.let { profile.identity = it }
            profileStore.saveUserProfile(profile)
        }

        // This is also returned when no known key is present, in which case no request is made.
        Right(profile)
    } catch (e: Exception) {
        Logger2.logError(simpleName(), "User profile data update failed!", e)
        // Exceptions thrown in either step end here as EmptyResult, so fetch's ServerError branch
        // never sees them.
        Left(EmptyResult)
    }
    }

}

/** The size fields of the edit form; they are saved with the customer's own fields. */
private val SIZE_FIELDS = listOf(ProfileField.SIZE_CATEGORY, ProfileField.TOPS_SIZE, ProfileField.BOTTOMS_SIZE, ProfileField.SHOES_SIZE)
