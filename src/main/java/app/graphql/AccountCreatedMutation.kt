/*
 * Defines the GraphQL mutation that records an account-created event and decodes the event the
 * server returns. The client takes the query text from document() and its identifier from id(),
 * writes the single createEventData variable via serializeVariables, and parses the reply into
 * Data through the adapter from adapter().
 */
package app.graphql

import app.checkout.models.AccountCreatedInput
import app.checkout.models.EventType
import app.checkout.models.StashCategory
import app.graphql.adapter.AccountCreatedAdapter
import app.graphql.adapter2.PlatformPayloadAdapter
import java.io.IOException
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class AccountCreatedMutation(
    val createEventData: AccountCreatedInput,
) : Mutation<AccountCreatedMutation.Data> {
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun adapter(): ObjectAdapter<Data> = AccountCreatedAdapter.obj(false)

    override fun id(): String =
        "8f7f5a8b39ec1db5068a131aa72c00e46990537ebfa5b9d182058dac166ba2fe"

    /**
     * The $createEventData name must match the key written in serializeVariables, and the
     * selection set fixes which AccountCreated properties the reply can fill.
     */
    override fun document(): String =
        """
        mutation AccountCreated(${'$'}createEventData: AccountCreatedInput!) { accountCreated(createEventData: ${'$'}createEventData) { id stashId category eventType platform version createdAt } }
        """.trimIndent()

    override fun name(): String = "AccountCreated"

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // JsonWriter needs the key before its value; the whole input object is then written by
        // PlatformPayloadAdapter.
        writer.name("createEventData")
        PlatformPayloadAdapter.obj(false).toJson(writer, customScalarAdapters, createEventData)
    }

    /**
     * createdAt is typed Any, so readers must cast it before use.
     */
    data class AccountCreated(
        val id: Int,
        val stashId: String,
        val category: StashCategory,
        val eventType: EventType,
        val platform: String,
        val version: String,
        val createdAt: Any
    )

    data class Data(val accountCreated: AccountCreated?) : Mutation.Data
}
