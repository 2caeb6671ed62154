/*
 * Describes a GraphQL query that looks up signup details for a phone number, together with the
 * types its response maps into. serializeVariables writes the phoneNumber variable that the
 * document declares. The adapter from adapter() reads the reply into Data, where getSignupFlow
 * itself may be null but its three string fields are all non-null.
 */
package app.graphql

import app.graphql.adapter.SignupFlowAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class GetSignupFlowQuery(val phoneNumber: String) : Query<GetSignupFlowQuery.Data> {
    // Operation id
    override fun id(): String =
        "ff15918b96c9410493bf880e206e2538486ca2e1cf6135b2fc1cc6b85527a4de"

    // Query document
    override fun document(): String = "query GetSignupFlow(\$phoneNumber: String!) { getSignupFlow(phoneNumber: \$phoneNumber) { storeCountry storeId phoneNumber } }"

    override fun name(): String = "GetSignupFlow"

    // Response adapter
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun adapter(): ObjectAdapter<Data> = SignupFlowAdapter.obj(false)

    // Writes the query variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The name has to match $phoneNumber in the document; a value of "123" is written as the
        // pair "phoneNumber": "123". A mismatched name would leave the required variable unset.
        writer.name("phoneNumber")
        StringAdapter.toJson(writer, customScalarAdapters, this.phoneNumber)
    }

    data class Data(
      val getSignupFlow: GetSignupFlow?
    ) : Query.Data

    data class GetSignupFlow(
        val storeCountry: String,
        val storeId: String,
        val phoneNumber: String
    )
}
