/*
 * Holds an id paired with its creation time as a Calendar.
 */
package app.result

import java.util.Calendar

data class ActivityHistoryData(val id: String, val createdDate: Calendar)
