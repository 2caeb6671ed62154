// Stands for com.twilio.conversations.internal.DateUtils of the Twilio Conversations SDK (not
// served here): ISO 8601 date-time text to and from java.util.Date.
package com.twilio.conversations.internal

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

object DateUtils {
    fun parseIso8601DateTime(text: String): Date =
        Date.from(OffsetDateTime.parse(text.trim(), DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant())

    /** Writes the date in the given time zone (UTC when null), e.g. 2024-05-01T10:15:30.000Z. */
    fun formatIso8601DateTime(date: Date, timeZone: TimeZone?): String {
        val zone = timeZone?.toZoneId() ?: ZoneOffset.UTC
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(date.toInstant().atZone(zone))
    }
}
