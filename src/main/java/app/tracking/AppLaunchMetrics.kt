/*
 * Holds three mutable timing values and a start-type label, and exports them together as a map.
 */
package app.tracking


data class AppLaunchMetrics(
    var timeToStart: Long = 0L,
    var timeToInitialDisplay: Long = 0L,
    var timeToInteractive: Long = 0L,
    var startType: String = ""
) {
    /**
     * Snapshots the current field values, so later changes to the fields don't alter a map already
     * returned.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "startType" to startType,
            "timeToStart" to timeToStart,
            "timeToInitialDisplay" to timeToInitialDisplay,
            "timeToInteractive" to timeToInteractive
        )
    }
}
