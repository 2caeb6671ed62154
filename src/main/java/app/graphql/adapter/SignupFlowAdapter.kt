/*
 * Reads the top-level data of the signup flow query. Its single getSignupFlow field is a nested
 * object decoded by StoreContactAdapter. An absent or null flow leaves Data holding null, and
 * toJson writes the key with the object or null.
 */
package app.graphql.adapter

import app.graphql.GetSignupFlowQuery.GetSignupFlow
import app.graphql.GetSignupFlowQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SignupFlowAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("getSignupFlow")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var getSignupFlow: GetSignupFlow? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() is the outer wrapper, so a JSON null is handled before obj(false)
                // tries to open an object.
                0 -> getSignupFlow = StoreContactAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            getSignupFlow = getSignupFlow
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("getSignupFlow")
        StoreContactAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.getSignupFlow)
    }
}
