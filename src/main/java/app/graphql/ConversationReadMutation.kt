package app.graphql

import app.checkout.models.ConversationReadInput
import app.checkout.models.EventType
import app.checkout.models.StashCategory
import app.graphql.adapter.ConversationReadAdapter
import app.graphql.adapter2.StashPayloadAdapter
import p3.A_2
import p3.d_2
import p3.p_2
import p3.x_2
import s3.g_2

data class ConversationReadMutation(val conversationData: ConversationReadInput) :
    x_2<ConversationReadMutation.Data> {
    override fun b(): String =
        "40bc2cddcec272fa22b1b24bbd128d1315dbbec7197e371ebc4e9d968ec4bb26"

    /**
     * Matches the operation name in OPERATION_DOCUMENT.
     */
    override fun name(): String = "ConversationRead"


    override fun c(): String = OPERATION_DOCUMENT

    override fun d(
        writer: g_2,
        customScalarAdapters: p_2
    ) {
        writer.O0("conversationData")
        d_2.c(StashPayloadAdapter, false)
            .a(writer, customScalarAdapters, conversationData)
    }

    override fun a() = d_2.c(
        ConversationReadAdapter,
        false
    )

    /**
     * conversationRead is non-null, unlike the nullable payload in AddProductsToWishlistMutation.
     */
    data class Data(
        val conversationRead: ConversationRead,
    ) : A_2.a_2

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
         * The operation variable is conversationData, but the field argument it feeds is
         * createEventData. The key written in d must stay conversationData.
         */
        private const val OPERATION_DOCUMENT =
            "mutation ConversationRead(${'$'}conversationData: ConversationReadInput!) { conversationRead(createEventData: ${'$'}conversationData) { id stashId category eventType platform version createdAt } }"
    }
}
