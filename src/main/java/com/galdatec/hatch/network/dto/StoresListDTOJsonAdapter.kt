/*
 * Reads and writes the object that wraps the store array, handing the array to a List adapter
 * whose elements Moshi reads with its StoreDTO adapter. The store key is required and may not be
 * null; other keys are skipped. An empty array is accepted and yields an empty list.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoresListDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoresListDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("store")

    /**
     * newParameterizedType keeps the StoreDTO element type that List::class.java alone would lose.
     */
    private val listOfStoreDTOAdapter: JsonAdapter<List<StoreDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StoreDTO::class.java),
            emptySet(),
            "store",
        )

    override fun fromJson(reader: JsonReader): StoresListDTO {
        reader.beginObject()
        var stores: List<StoreDTO>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> stores = listOfStoreDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("store", "store", reader)
            }
        }
        reader.endObject()

        // A null slot here means the store key never appeared, since a present null already threw
        // inside the loop.
        return StoresListDTO(
            store = stores ?: throw Util.missingProperty("store", "store", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StoresListDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store")
        listOfStoreDTOAdapter.toJson(writer, value.store)
        writer.endObject()
    }

    /**
     * The capacity 35 matches the text length exactly.
     */
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(StoresListDTO)") }
}
