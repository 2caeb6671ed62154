package app.analytics

/**
 * An analytics event: its name and its parameters, as the tracker sends them.
 */
open class AnalyticsEvent(val name: String, val params: Map<String, Any?> = emptyMap()) {

    /** An event named and filled in by the caller. */
    class Custom(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** A reward was redeemed (RewardRedeemTracker): its id and the points it took. */
    class RewardsRedeemSuccess(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** The result of the root detection at start, with each check's outcome as a parameter. */
    class RootDetection(eventValue: String, params: Map<String, Any?>) : AnalyticsEvent(eventValue, params)

    override fun toString(): String = "AnalyticsEvent(name=$name, params=$params)"
}
