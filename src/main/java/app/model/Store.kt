package app.model

import android.os.Parcel
import android.os.Parcelable
import app.conversation.isOpen

/**
 * A store as the app shows it, read back from the local store box (see mapper.StoreMapper).
 */
data class Store(
    val code: Int,
    val name: String,
    val address: String,
    val city: String,
    val state: String,
    val postalCode: Int,
    val country: String,
    val phone: String,
    val latitude: Double,
    val longitude: Double,
    val schedule: List<StoreScheduleDb>
) : Parcelable {
    /**
     * The store's geofence id: the lowercase country followed by the code padded to three digits,
     * as the active geofence ids are stored.
     */
    fun id(): String = country.lowercase() + code.toString().padStart(3, '0')

    /** The store's number as the store screens' arguments carry it ("storeId"): its code. */
    val id: Int
        get() = code

    /** The store's id as the customer's favourite store and the store chat know it: [id]. */
    fun storeId(): String = id()

    /** The same value as [storeId]. */
    fun storeCode(): String = storeId()

    /** The store's phone number. */
    val phoneNumber: String
        get() = phone

    /** Whether the store is open now (app.conversation.isOpen). */
    val isOpen: Boolean
        get() = isOpen()

    /** The store's number: its code. */
    val storeNumber: Int
        get() = code

    /**
     * The store's name as a slug: lowercase, with each run of other characters than letters and
     * digits made one hyphen (the store search matches it, the favourite-store event sends it).
     */
    val slug: String
        get() = name.lowercase().replace(Regex("[^\\p{L}\\p{N}]+"), "-").trim('-')

    /** A store goes into screen arguments (the "storeModelTag" entry) as a Parcelable. */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeInt(postalCode)
        dest.writeString(country)
        dest.writeString(phone)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(schedule.size)
        for (day in schedule) {
            dest.writeString(day.day)
            for (hours in listOf(day.open, day.close)) {
                dest.writeInt(hours.hour)
                dest.writeInt(hours.minute)
                dest.writeString(hours.format)
            }
            dest.writeInt(if (day.storeOpen) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(source: Parcel): Store = Store(
            code = source.readInt(),
            name = source.readString().orEmpty(),
            address = source.readString().orEmpty(),
            city = source.readString().orEmpty(),
            state = source.readString().orEmpty(),
            postalCode = source.readInt(),
            country = source.readString().orEmpty(),
            phone = source.readString().orEmpty(),
            latitude = source.readDouble(),
            longitude = source.readDouble(),
            schedule = List(source.readInt()) {
                StoreScheduleDb(
                    day = source.readString().orEmpty(),
                    open = readHours(source),
                    close = readHours(source),
                    storeOpen = source.readInt() != 0
                )
            }
        )

        private fun readHours(source: Parcel) =
            StoreScheduleHoursDb(source.readInt(), source.readInt(), source.readString().orEmpty())

        override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
    }
}
