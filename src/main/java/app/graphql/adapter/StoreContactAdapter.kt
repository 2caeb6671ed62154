/*
 * Converts the store contact object, made of storeCountry, storeId and phoneNumber, between JSON
 * and GetSignupFlow. All three are required strings: each is read with StringAdapter and asserted
 * with !!. SignupFlowAdapter calls this adapter inside obj(false), which supplies the braces, so
 * this adapter only reads and writes fields.
 */
package app.graphql.adapter

import app.graphql.GetSignupFlowQuery.GetSignupFlow
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StoreContactAdapter : Adapter<GetSignupFlow> {
    val RESPONSE_NAMES = listOf("storeCountry", "storeId", "phoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSignupFlow {
        var storeCountry: String? = null
        var storeId: String? = null
        var phoneNumber: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> storeCountry = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> storeId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> phoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key raises a NullPointerException here. With only storeCountry present, the
        // failure comes from storeId, the first unset argument; phoneNumber is never checked.
        return GetSignupFlow(
            storeCountry = storeCountry!!,
            storeId = storeId!!,
            phoneNumber = phoneNumber!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSignupFlow) {
        writer.name("storeCountry")
        StringAdapter.toJson(writer, customScalarAdapters, value.storeCountry)
        writer.name("storeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
        writer.name("phoneNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }
}
