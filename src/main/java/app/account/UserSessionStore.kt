/*
 * Persists one user's profile as flat keys in the shared preferences of a PreferenceHolder and
 * keeps a single in-memory UserProfile that is built from those keys on first access.
 * saveUserProfile writes every field through one editor chain, then copies the same fields onto
 * the cached instance so anyone already holding it sees the new values. clearData resets that
 * cached instance and saves null to the separate session store. Missing values are stored as
 * sentinels and turned back into null on read: -1 for address ids and 0 for sizes, while absent
 * longs read as 0L and absent dates as Date(0L).
 */
package app.account

import address.regions.Address
import address.regions.UserProfile
import app.stash.Logger2
import app.stash.simpleName
import app.host.PreferenceHolder
import app.preferences.PreferencesProvider
import java.util.Date

/**
 * The PreferenceHolder supplies the profile keys, the PreferencesProvider is only touched by
 * clearData, and the IdentityToDtoMapper is only used when saving the identity.
 */
class UserSessionStore(val preferences: PreferenceHolder, private val sessionStore: PreferencesProvider, private val profileMapper: IdentityToDtoMapper) {
    /**
     * Kotlin's lazy defaults to synchronized initialisation, so concurrent first calls to
     * getUserProfile still build one instance, and the keys are read only once per store object.
     */
    private val userProfileLazy = lazy {
        // Arguments are positional, so their order must match the UserProfile constructor exactly;
        // each key name here must also match the key written in saveUserProfile.
        UserProfile(
            preferences.sharedPreferences.getString("user.id", null),
            preferences.sharedPreferences.getString("user.session.id", null),
            preferences.sharedPreferences.getLong("user.session.expiration", 0L),
            preferences.sharedPreferences.getLong("user.session.length", 0L),
            preferences.sharedPreferences.getString("user.firstName", null),
            preferences.sharedPreferences.getString("user.lastName", null),
            preferences.sharedPreferences.getString("user.email", null),
            preferences.sharedPreferences.getString("user.phoneNumber", null),
            preferences.sharedPreferences.getString("user.stashId", null),
            preferences.sharedPreferences.getString("user.myGaldatecStoreId", null),
            Date(preferences.sharedPreferences.getLong("user.birthday", 0L)),
            preferences.sharedPreferences.getString("user.stashId", null),
            Date(preferences.sharedPreferences.getLong("user.memberSince", 0L)),
            createAddress(
                preferences.sharedPreferences.getString("user.address.firstName", null),
                preferences.sharedPreferences.getString("user.address.lastName", null),
                preferences.sharedPreferences.getString("user.address.street", null),
                preferences.sharedPreferences.getString("user.address.city", null),
                preferences.sharedPreferences.getString("user.address.state", null),
                preferences.sharedPreferences.getString("user.address.zip", null),
                preferences.sharedPreferences.getString("user.address.country", null),
                preferences.sharedPreferences.getString("user.address.company", null),
                preferences.sharedPreferences.getString("user.address.telephone", null),
                preferences.sharedPreferences.getInt("user.address.id", -1).takeIf { it != -1 }
            ),
            createAddress(
                preferences.sharedPreferences.getString("user.address.shipping.firstName", null),
                preferences.sharedPreferences.getString("user.address.shipping.lastName", null),
                preferences.sharedPreferences.getString("user.address.shipping.street", null),
                preferences.sharedPreferences.getString("user.address.shipping.city", null),
                preferences.sharedPreferences.getString("user.address.shipping.state", null),
                preferences.sharedPreferences.getString("user.address.shipping.zip", null),
                preferences.sharedPreferences.getString("user.address.shipping.country", null),
                preferences.sharedPreferences.getString("user.address.shipping.company", null),
                preferences.sharedPreferences.getString("user.address.shipping.telephone", null),
                preferences.sharedPreferences.getInt("user.address.shipping.id", -1).takeIf { it != -1 }
            ),
            createAddress(
                preferences.sharedPreferences.getString("user.address.billing.firstName", null),
                preferences.sharedPreferences.getString("user.address.billing.lastName", null),
                preferences.sharedPreferences.getString("user.address.billing.street", null),
                preferences.sharedPreferences.getString("user.address.billing.city", null),
                preferences.sharedPreferences.getString("user.address.billing.state", null),
                preferences.sharedPreferences.getString("user.address.billing.zip", null),
                preferences.sharedPreferences.getString("user.address.billing.country", null),
                preferences.sharedPreferences.getString("user.address.billing.company", null),
                preferences.sharedPreferences.getString("user.address.billing.telephone", null),
                preferences.sharedPreferences.getInt("user.address.billing.id", -1).takeIf { it != -1 }
            ),
            preferences.sharedPreferences.getInt("user.availablePoints", 0),
            preferences.sharedPreferences.getInt("user.totalPoints", 0),
            preferences.sharedPreferences.getString("user.fanLevel", null),
            preferences.sharedPreferences.getString("user.stashEmail", null),
            preferences.sharedPreferences.getString("user.stashGenderId", null),
            preferences.sharedPreferences.getString("user.stashCity", null),
            preferences.sharedPreferences.getString("user.stashState", null),
            preferences.sharedPreferences.getString("user.stashPostalCode", null),
            Date(preferences.sharedPreferences.getLong("user.stashCreatedDate", 0L)),
            preferences.sharedPreferences.getInt("user.sizeCategory", 0).takeIf { it != 0 },
            preferences.sharedPreferences.getInt("user.sizeShoe", 0).takeIf { it != 0 },
            preferences.sharedPreferences.getInt("user.sizeTop", 0).takeIf { it != 0 },
            preferences.sharedPreferences.getInt("user.sizeBottom", 0).takeIf { it != 0 },
            preferences.sharedPreferences.getString("user.employeeCode", null),
            preferences.sharedPreferences.getString("user.gender", null)?.let {
                // The identity part is built only when "user.gender" holds a value; a missing
                // ethnicity becomes an empty string, and when gender is absent the whole chain
                // yields null for the last constructor argument.
                UserIdentityInfoDto(
                    it,
                    preferences.sharedPreferences.getString("user.genderOther", null),
                    preferences.sharedPreferences.getString("user.ethnicity", null) ?: "",
                    preferences.sharedPreferences.getString("user.ethnicityOther", null)
                )
            }?.mapFrom()
        )
    }

    /**
     * Resets the shared profile first and then clears the session store; if the reset throws, the
     * session store is not cleared.
     */
    fun clearData() {
        // Any exception from either step is handled below, not only failures from the session
        // store.
        try {
            // Resets the cached instance in place, so references obtained earlier from
            // getUserProfile or userProfile see the reset state.
            getUserProfile().reset()
            // Saving null to the session store happens after the profile reset.
            sessionStore.save(null)
        } catch (ex: Exception) {
            // The warning is logged here before rethrowing, so the failure is recorded even if a
            // caller swallows the new exception.
            Logger2.logWarning(simpleName(), "clear data on logout failed", ex)
            // Wraps the original exception as the cause so callers still learn that logout cleanup
            // failed.
            throw Exception("clear data on logout failed", ex)
        }
    }

    /**
     * Writes the given profile to preferences and then mirrors it onto the cached instance; the
     * passed object itself is not kept.
     */
    fun saveUserProfile(userProfile: UserProfile) {
        // A null identity gives a null DTO, so all four identity keys are written as null;
        // otherwise the mapper supplies the gender and ethnicity CSV strings and the two "other"
        // names.
        val identityDto = userProfile.identity?.run { profileMapper.convert(this) }

        // Every key is queued on the same editor and committed together by the apply call at the
        // end of the chain. Nullable ints are written as sentinels that the reader maps back: an
        // address without an id stores -1, and a null size stores 0, so a size of 0 also reads
        // back as null.
        preferences.sharedPreferences.edit()
            .putString("user.id", userProfile.userId)
            .putString("user.session.id", userProfile.sessionId)
            .putLong("user.session.expiration", userProfile.sessionExpiration)
            .putLong("user.session.length", userProfile.sessionLength)
            .putString("user.firstName", userProfile.firstName)
            .putString("user.lastName", userProfile.lastName)
            .putString("user.email", userProfile.email)
            .putString("user.phoneNumber", userProfile.phoneNumber)
            .putString("user.stashId", userProfile.stashId)
            .putString("user.myGaldatecStoreId", userProfile.myStoreId)
            .putLong("user.birthday", userProfile.birthday.time)
            .putString("user.stashId", userProfile.stashId)
            .putLong("user.memberSince", userProfile.memberSince.time)
            .putString("user.address.firstName", userProfile.address?.firstName)
            .putString("user.address.lastName", userProfile.address?.lastName)
            .putString("user.address.street", userProfile.address?.street)
            .putString("user.address.city", userProfile.address?.city)
            .putString("user.address.state", userProfile.address?.state)
            .putString("user.address.zip", userProfile.address?.zip)
            .putString("user.address.country", userProfile.address?.country)
            .putString("user.address.company", userProfile.address?.company)
            .putString("user.address.telephone", userProfile.address?.telephone)
            .putInt("user.address.id", userProfile.address?.addressId ?: -1)
            .putString("user.address.shipping.firstName", userProfile.shippingAddress?.firstName)
            .putString("user.address.shipping.lastName", userProfile.shippingAddress?.lastName)
            .putString("user.address.shipping.street", userProfile.shippingAddress?.street)
            .putString("user.address.shipping.city", userProfile.shippingAddress?.city)
            .putString("user.address.shipping.state", userProfile.shippingAddress?.state)
            .putString("user.address.shipping.zip", userProfile.shippingAddress?.zip)
            .putString("user.address.shipping.country", userProfile.shippingAddress?.country)
            .putString("user.address.shipping.company", userProfile.shippingAddress?.company)
            .putString("user.address.shipping.telephone", userProfile.shippingAddress?.telephone)
            .putInt("user.address.shipping.id", userProfile.shippingAddress?.addressId ?: -1)
            .putString("user.address.billing.firstName", userProfile.billingAddress?.firstName)
            .putString("user.address.billing.lastName", userProfile.billingAddress?.lastName)
            .putString("user.address.billing.street", userProfile.billingAddress?.street)
            .putString("user.address.billing.city", userProfile.billingAddress?.city)
            .putString("user.address.billing.state", userProfile.billingAddress?.state)
            .putString("user.address.billing.zip", userProfile.billingAddress?.zip)
            .putString("user.address.billing.country", userProfile.billingAddress?.country)
            .putString("user.address.billing.company", userProfile.billingAddress?.company)
            .putString("user.address.billing.telephone", userProfile.billingAddress?.telephone)
            .putInt("user.address.billing.id", userProfile.billingAddress?.addressId ?: -1)
            .putInt("user.availablePoints", userProfile.availablePoints)
            .putInt("user.totalPoints", userProfile.totalPoints)
            .putString("user.fanLevel", userProfile.fanLevel)
            .putString("user.stashEmail", userProfile.stashEmailAddress)
            .putString("user.stashGenderId", userProfile.stashGenderId)
            .putString("user.stashCity", userProfile.stashCity)
            .putString("user.stashState", userProfile.stashState)
            .putString("user.stashPostalCode", userProfile.stashPostalCode)
            .putLong("user.stashCreatedDate", userProfile.stashCreatedDate.time)
            .putInt("user.sizeCategory", userProfile.sizeCategory ?: 0)
            .putInt("user.sizeShoe", userProfile.sizeShoe ?: 0)
            .putInt("user.sizeTop", userProfile.sizeTop ?: 0)
            .putInt("user.sizeBottom", userProfile.sizeBottom ?: 0)
            .putString("user.employeeCode", userProfile.employeeCode)
            .putString("user.gender", identityDto?.genderIdsCSV)
            .putString("user.genderOther", identityDto?.otherGenderName)
            .putString("user.ethnicity", identityDto?.ethnicityIdsCSV)
            .putString("user.ethnicityOther", identityDto?.otherEthnicityName)

            .apply()

        // The cached profile is updated field by field rather than replaced, because the lazy
        // holds one instance for the lifetime of this store and callers may already reference it.
        with(getUserProfile()) {
            this.userId = userProfile.userId
            this.sessionId = userProfile.sessionId
            this.sessionExpiration = userProfile.sessionExpiration
            this.sessionLength = userProfile.sessionLength
            this.firstName = userProfile.firstName
            this.lastName = userProfile.lastName
            this.email = userProfile.email
            this.phoneNumber = userProfile.phoneNumber
            this.birthday = userProfile.birthday
            this.stashId = userProfile.stashId
            this.myStoreId = userProfile.myStoreId
            this.memberSince = userProfile.memberSince
            this.address = userProfile.address
            this.shippingAddress = userProfile.shippingAddress
            this.billingAddress = userProfile.billingAddress
            this.availablePoints = userProfile.availablePoints
            this.totalPoints = userProfile.totalPoints
            this.fanLevel = userProfile.fanLevel
            this.stashEmailAddress = userProfile.stashEmailAddress
            this.stashGenderId = userProfile.stashGenderId
            this.stashCity = userProfile.stashCity
            this.stashState = userProfile.stashState
            this.stashPostalCode = userProfile.stashPostalCode
            this.stashCreatedDate = userProfile.stashCreatedDate
            this.sizeCategory = userProfile.sizeCategory
            this.sizeShoe = userProfile.sizeShoe
            this.sizeBottom = userProfile.sizeBottom
            this.sizeTop = userProfile.sizeTop
            this.employeeCode = userProfile.employeeCode
            // The cached profile gets the identity object itself, not the DTO that was written to
            // preferences.
            this.identity = userProfile.identity
        }
    }

    /**
     * The first call triggers reading every key in the lazy block; later calls return that same
     * mutable instance.
     */
    fun getUserProfile() = userProfileLazy.value

    /** The same holder as [preferences]. */
    val preferenceHolder: PreferenceHolder
        get() = preferences

    /** The same shared profile as [getUserProfile]. */
    @get:JvmName("getSharedUserProfile")
    val userProfile: UserProfile
        get() = getUserProfile()

    /** The session store this profile store clears on logout. */
    val userStore: PreferencesProvider
        get() = sessionStore

    /**
     * createAddress lives in the companion so the lazy initialiser can call it for the main,
     * shipping and billing addresses.
     */
    companion object {
        /**
         * Returns null when all nine string fields are null, ignoring id; for example, with only
         * id 42 stored and no strings the result is null, while with only zip "12345" stored the
         * result is an Address whose other strings are null.
         */
        fun createAddress(firstName: String?, lastName: String?, street: String?, city: String?, state: String?, zip: String?, country: String?, company: String?, telephone: String?, id: Int?) =
            if (listOf(firstName, lastName, street, city, state, zip, country, company, telephone).all { it == null })
                null
            else
                Address(firstName, lastName, street, city, state, zip, country, company, telephone, id)
    }
}
