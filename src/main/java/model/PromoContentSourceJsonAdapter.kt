/*
 * Reads and writes the top-level wrapper object, whose only known key is card_content, and hands
 * the nested object to the CardContent adapter from the same Moshi. Other keys are skipped. A
 * missing or null card_content fails.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoContentSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoContentSource>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card_content")

    private val cardContentAdapter: JsonAdapter<CardContent> =
            moshi.adapter(CardContent::class.java, emptySet(), "cardContent")

    override fun fromJson(reader: JsonReader): PromoContentSource {
        reader.beginObject()
        var cardContentValue: CardContent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If card_content appears more than once, the last parsed card is kept.
                0 -> cardContentValue = cardContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardContent", "card_content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so the whole object has been consumed before a missing
        // card is reported.
        return PromoContentSource(
                cardContent = cardContentValue ?: throw Util.missingProperty("cardContent",
                    "card_content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromoContentSource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("card_content")
        cardContentAdapter.toJson(writer, value_.cardContent)
        writer.endObject()
    }

    /**
     * A capacity of 40 is 21 characters of GeneratedJsonAdapter( plus 18 of PromoContentSource
     * plus the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PromoContentSource").append(')')
    }
}
