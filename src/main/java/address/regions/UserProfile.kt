/*
 * Holds a user's mutable account and session state: ids, session timing, contact details,
 * addresses, points, stash details and sizes. The secondary constructor maps nullable inputs onto
 * this shape, turning missing text into empty strings. The userId, sessionId and myStoreId
 * properties hold no state of their own; they read and write id, sesssionId and memberStoreId.
 * reset clears the same instance in place, so every holder of that object sees the cleared values.
 */
package address.regions

import java.util.Date

/**
 * Equality, hashCode, toString and copy cover only these primary-constructor fields, so the alias
 * properties add nothing to them; since every field is var, any assignment or reset changes the
 * hash of an instance already stored as a map key.
 */
data class UserProfile(
    var id: String,
    var sesssionId: String,
    var sessionExpiration: Long,
    var sessionLength: Long,
    var firstName: String,
    var lastName: String,
    var email: String,
    var phoneNumber: String,
    var birthday: Date,
    var stashId: String,
    var memberStoreId: String? = null,
    var memberSince: Date,
    var address: Address? = null,
    var shippingAddress: Address? = null,
    var billingAddress: Address? = null,
    var availablePoints: Int = 0,
    var totalPoints: Int = 0,
    var fanLevel: String? = null,
    var stashEmailAddress: String? = null,
    var stashGenderId: String? = null,
    var stashCity: String? = null,
    var stashState: String? = null,
    var stashPostalCode: String? = null,
    var stashCreatedDate: Date,
    var sizeCategory: Int? = null,
    var sizeShoe: Int? = null,
    var sizeBottom: Int? = null,
    var sizeTop: Int? = null,
    var employeeCode: String? = null,
    var identity: UserIdentityInfo? = null
) {
    /**
     * Builds the profile in the order UserSessionStore reads its stored keys: the stash id is
     * read twice (the second read is used), a stored size pair comes as top then bottom, and a
     * missing text value becomes "", as after reset.
     */
    constructor(userId: String?, sessionId: String?, sessionExpiration: Long, sessionLength: Long,
                firstName: String?, lastName: String?, email: String?, phoneNumber: String?,
                storedStashId: String?, myStoreId: String?, birthday: Date, stashId: String?,
                memberSince: Date, address: Address?, shippingAddress: Address?,
                billingAddress: Address?, availablePoints: Int, totalPoints: Int, fanLevel: String?,
                stashEmailAddress: String?, stashGenderId: String?, stashCity: String?,
                stashState: String?, stashPostalCode: String?, stashCreatedDate: Date,
                sizeCategory: Int?, sizeShoe: Int?, sizeTop: Int?, sizeBottom: Int?,
                employeeCode: String?, identity: UserIdentityInfo?) : this(
        userId ?: "", sessionId ?: "", sessionExpiration, sessionLength, firstName ?: "",
        lastName ?: "", email ?: "", phoneNumber ?: "", birthday, stashId ?: storedStashId ?: "",
        myStoreId, memberSince, address, shippingAddress, billingAddress, availablePoints,
        totalPoints, fanLevel, stashEmailAddress, stashGenderId, stashCity, stashState,
        stashPostalCode, stashCreatedDate, sizeCategory, sizeShoe, sizeBottom, sizeTop,
        employeeCode, identity)

    /** The same value as [id]. */
    var userId: String
        get() = id
        set(value) { id = value }

    /** The same value as [sesssionId]. */
    var sessionId: String
        get() = sesssionId
        set(value) { sesssionId = value }

    /** The same value as [memberStoreId]. */
    var myStoreId: String?
        get() = memberStoreId
        set(value) { memberStoreId = value }

    /**
     * Clears all thirty fields in place: non-null text becomes "", points and session times become
     * 0, nullable fields become null, and the three non-null dates get the current time.
     */
    fun reset() {
        // Setting id and sesssionId also empties the userId and sessionId aliases.
        id = ""
        sesssionId = ""
        firstName = ""
        lastName = ""
        email = ""
        phoneNumber = ""
        stashId = ""
        availablePoints = 0
        totalPoints = 0
        sessionExpiration = 0
        sessionLength = 0
        // Clearing memberStoreId also clears myStoreId, which reads this field.
        memberStoreId = null
        fanLevel = null
        stashEmailAddress = null
        stashGenderId = null
        stashCity = null
        stashState = null
        stashPostalCode = null
        address = null
        shippingAddress = null
        billingAddress = null
        sizeCategory = null
        sizeShoe = null
        sizeBottom = null
        sizeTop = null
        employeeCode = null
        // Each date gets its own Date() at call time, so the three values can differ by a few
        // milliseconds.
        birthday = Date()
        memberSince = Date()
        stashCreatedDate = Date()
        identity = null
    }
}
