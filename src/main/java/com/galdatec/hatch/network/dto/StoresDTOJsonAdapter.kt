/*
 * Unwraps the outermost store response object, whose single known key holds the StoresListDTO read
 * by that type's adapter; every other key is skipped. Reading fails if that key is missing or
 * null, and writing emits an object with just that one key.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON key galdatec_stores maps to the property storeList, both when reading and when writing.
 */
class StoresDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoresDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("galdatec_stores")

    private val storesListDTOAdapter: JsonAdapter<StoresListDTO> =
        moshi.adapter(StoresListDTO::class.java, emptySet(), "galdatec_stores")

    override fun fromJson(reader: JsonReader): StoresDTO {
        reader.beginObject()
        var storeList: StoresListDTO? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null under the key throws right away through unexpectedNull, while an
                // absent key is caught after endObject through missingProperty.
                0 -> storeList = storesListDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("galdatec_stores", "galdatec_stores", reader)
            }
        }
        reader.endObject()

        return StoresDTO(
            storeList = storeList ?: throw Util.missingProperty("galdatec_stores", "galdatec_stores", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StoresDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("galdatec_stores")
        storesListDTOAdapter.toJson(writer, value.storeList)
        writer.endObject()
    }

    /**
     * The capacity 31 is the exact length of the text.
     */
    override fun toString(): String =
        buildString(31) { append("GeneratedJsonAdapter(StoresDTO)") }
}
