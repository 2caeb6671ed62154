package app.analytics

/**
 * An analytics event: its name and its parameters, as the tracker sends them.
 */
open class AnalyticsEvent(val name: String, val params: Map<String, Any?> = emptyMap()) {
    /** A store check-in geofence event for the store with [storeId], tracked when the geofence fires. */
    sealed class ScreenEvent(name: String, storeId: String) : AnalyticsEvent(name, mapOf("store_id" to storeId)) {
        /** The device entered the check-in geofence of the store. */
        class CheckinScreen(storeId: String) : ScreenEvent("store_checkin_geofence_checkin", storeId)

        /** The device entered the nearby geofence of the store. */
        class NearbyScreen(storeId: String) : ScreenEvent("store_checkin_geofence_nearby", storeId)
    }

    /** An event named and filled in by the caller. */
    class Custom(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** A reward was redeemed (RewardRedeemTracker): its id and the points it took. */
    class RewardsRedeemSuccess(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** The result of the root detection at start, with each check's outcome as a parameter. */
    class RootDetection(eventValue: String, params: Map<String, Any?>) : AnalyticsEvent(eventValue, params)

    /** Events of the sign-in state check at start. */
    object Authorization {
        /** The splash screen received the user's sign-in state. */
        @JvmField
        val STATE_RECEIVED = AnalyticsEvent("authorization_state_received")
    }

    override fun toString(): String = "AnalyticsEvent(name=$name, params=$params)"
}
