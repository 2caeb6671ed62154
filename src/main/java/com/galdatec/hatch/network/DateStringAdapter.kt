/*
 * Converts between Date and "yyyy-MM-dd" strings through one shared SimpleDateFormat. Every call
 * locks on that formatter because SimpleDateFormat is not thread-safe. Text that cannot be parsed
 * throws ParseException.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateStringAdapter {
  @FromJson
  fun fromJson(dateString: String): Date {
    return synchronized(dateFormatFullDate) { dateFormatFullDate.parse(dateString) }
  }

  @ToJson
  fun toJson(date: Date): String {
    return synchronized(dateFormatFullDate) { dateFormatFullDate.format(date) }
  }
  companion object {
    private val dateFormatFullDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
  }
}
