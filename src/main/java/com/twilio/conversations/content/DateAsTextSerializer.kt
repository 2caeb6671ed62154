/*
 * Converts java.util.Date to and from ISO 8601 text through DateUtils, so date fields appear as
 * JSON strings.
 */
package com.twilio.conversations.content

import com.twilio.conversations.internal.DateUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Date

internal object DateAsTextSerializer : KSerializer<Date> {
    // Self-describing via `String` type.
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    /**
     * The JSON value must be a string; DateUtils.parseIso8601DateTime turns it into the Date.
     */
    override fun deserialize(decoder: Decoder): Date {
        return DateUtils.parseIso8601DateTime(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Date) {
        // Writes the ISO 8601 text form that deserialize reads, passing null as the second
        // DateUtils argument.
        encoder.encodeString(DateUtils.formatIso8601DateTime(value, null))
    }
}
