package app.conversations

/**
 * The two kinds of store visit the geofences report: near a store, or at the store (check-in).
 */
object StoreVisitChecker {
    enum class Kind { CHECKIN, NEARBY }

    /**
     * The kind of a posted store notification; it is stored as the same [Kind] the visit had
     * (SaveNotificationTimeUseCase takes a Kind).
     */
    object NotificationType {
        @JvmField
        val CHECKIN = Kind.CHECKIN

        @JvmField
        val NEARBY = Kind.NEARBY
    }
}
