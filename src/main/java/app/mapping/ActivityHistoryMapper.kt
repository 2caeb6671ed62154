/*
 * Converts an ActivityHistoryDto into ActivityHistoryData, turning date_created into a Calendar in
 * the injected time zone.
 */
package app.mapping

import app.result.ActivityHistoryData
import com.galdatec.hatch.network.ActivityHistoryDto
import java.util.Calendar
import java.util.TimeZone
import address.regions.Converter

class ActivityHistoryMapper(private val timeZone: TimeZone) : Converter<Any?, Any> {

  override fun convert(source: Any?): Any {
    val dto = source as ActivityHistoryDto

    val calendar: Calendar = Calendar.getInstance(timeZone)
    // Seconds become milliseconds, for example 1,700,000,000 becomes 1,700,000,000,000.
    calendar.timeInMillis = dto.date_created * 1000L

    return ActivityHistoryData(dto.activity_id, calendar)
  }
}
