/*
 * Hour, minute and format of a time, defaulting to zero and empty.
 */
package app.model

data class StoreScheduleHoursDb(
    val hour: Int = 0,
    val minute: Int = 0,
    val format: String = ""
)
