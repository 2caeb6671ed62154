/*
 * One day's open and close hours; storeOpen defaults to true.
 */
package app.model

data class StoreScheduleDb(
    val day: String = "",
    val open: StoreScheduleHoursDb = StoreScheduleHoursDb(),
    val close: StoreScheduleHoursDb = StoreScheduleHoursDb(),
    val storeOpen: Boolean = true
)
