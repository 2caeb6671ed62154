/*
 * Converts JSON epoch seconds to Date and back. Writing truncates milliseconds, so 1999 ms becomes
 * 1.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

class DateSecondsAdapter {
  @FromJson
  fun fromJson(seconds: Long): Date {
    return Date(seconds * 1000)
  }

  @ToJson
  fun toJson(date: Date): Long {
    return date.time / 1000
  }
}
