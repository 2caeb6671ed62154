package app.graphql.adapter

import app.graphql.SignupFlowQuery.SignupFlow
import app.graphql.SignupFlowQuery.SignupFlowData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SignupFlowAdapter : Adapter<SignupFlowData> {
    val RESPONSE_NAMES = listOf("getSignupFlow")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowData {
        var getSignupFlow: SignupFlow? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nested object goes through StoreContactAdapter, whose three required fields
                // make a partial getSignupFlow object throw.
                0 -> getSignupFlow = StoreContactAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing getSignupFlow key is not an error; the field is simply null.
        return SignupFlowData(
            getSignupFlow = getSignupFlow
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowData) {
        writer.name("getSignupFlow")
        StoreContactAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.getSignupFlow)
    }
}
