/*
 * Describes a GraphQL query with no parameters that reads the customer's stash API token fields,
 * together with the types its response maps into. Because there are no variables,
 * serializeVariables writes nothing and every instance sends the same request. For that reason
 * equals and hashCode are overridden so any two instances compare equal and hash alike. Every
 * level of the result, from customer down to each token field, is nullable.
 */
package app.graphql

import app.graphql.adapter.StashCustomerAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class StashDataQuery : Query<StashDataQuery.Data> {
    // Operation id
    override fun id(): String =
        "ffd132834bcd6744d6999ba40d12e2af6bf903e9e2f1ca9d79dcedd600fbc6af"

    // Query document
    override fun document(): String = "query GetStashData { customer { stash_api_token { stash_token stash_key user_id } } }"

    override fun name(): String = "GetStashData"

    // Response adapter
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun adapter(): ObjectAdapter<Data> = StashCustomerAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // This query has no variables
    }

    data class Data(
      val customer: Customer?
    ) : Query.Data

    data class Customer(
        val stashApiToken: StashApiToken?
    )

    data class StashApiToken(
        val stashToken: String?,
        val stashKey: String?,
        val userId: String?
    )

    /**
     * Equality depends only on the runtime class, since the query carries no state; without this
     * override, two instances would compare by identity. hashCode uses the class too, to stay
     * consistent with equals.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class.java == StashDataQuery::class.java

    override fun hashCode(): Int = StashDataQuery::class.hashCode()
}
