package app.model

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
) {
    /**
     * The store's geofence id: the lowercase country followed by the code padded to three digits,
     * as the active geofence ids are stored.
     */
    fun id(): String = country.lowercase() + code.toString().padStart(3, '0')
}
