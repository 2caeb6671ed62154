/*
 * Defines the Apollo mutation that records a conversation-read event from one input object and
 * returns the stored event. serializeVariables writes that object under the conversationData
 * variable, and the operation text passes it to the server's createEventData argument. adapter()
 * decodes the reply into Data.
 */
package app.graphql

import app.checkout.models.ConversationReadInput
import app.checkout.models.EventType
import app.checkout.models.StashCategory
import app.graphql.adapter.ConversationReadAdapter
import app.graphql.adapter2.StashPayloadAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class ConversationReadMutation(val conversationData: ConversationReadInput) :
    Mutation<ConversationReadMutation.Data> {
    /**
     * Fixed identifier for this operation text, usable by Apollo instead of sending the document.
     */
    override fun id(): String =
        "40bc2cddcec272fa22b1b24bbd128d1315dbbec7197e371ebc4e9d968ec4bb26"

    override fun name(): String = "ConversationRead"


    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("conversationData")
        StashPayloadAdapter.obj(false)
            .toJson(writer, customScalarAdapters, conversationData)
    }

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun adapter() = ConversationReadAdapter.obj(false)

    /**
     * Unlike the wishlist payload, conversationRead is declared non-null here.
     */
    data class Data(
        val conversationRead: ConversationRead,
    ) : Mutation.Data

    /**
     * createdAt has the type Any, so callers must check its runtime type before they use it.
     */
    data class ConversationRead(
        val id: Int,
        val stashId: String,
        val category: StashCategory,
        val eventType: EventType,
        val platform: String,
        val version: String,
        val createdAt: Any,
    )

    companion object {
        /**
         * The variable is named conversationData but fills the createEventData argument, so
         * serializeVariables must use the variable name, not the argument name.
         */
        private const val OPERATION_DOCUMENT =
            "mutation ConversationRead(${'$'}conversationData: ConversationReadInput!) { conversationRead(createEventData: ${'$'}conversationData) { id stashId category eventType platform version createdAt } }"
    }
}
