package app.time

import java.time.DayOfWeek
import java.time.Month

data class GMTDate(
  val seconds: Int,

  val minutes: Int,

  val hours: Int,

  /** MONDAY.. SUNDAY */
  val dayOfWeek: DayOfWeek,

  val dayOfMonth: Int,

  val dayOfYear: Int,

  /** JANUARY .. DECEMBER */
  val month: Month,

  val year: Int,

  val timestamp: Long
) : Comparable<GMTDate> {

  /**
   * Orders by timestamp alone; the other fields play no part.
   */
  override fun compareTo(other: GMTDate): Int = when {
    timestamp < other.timestamp -> -1
    timestamp == other.timestamp -> 0
    else -> 1
  }

  companion object {

    // Builds the epoch date once when the class is loaded
    init {
      fromTimestamp(0)
    }
  }
}
