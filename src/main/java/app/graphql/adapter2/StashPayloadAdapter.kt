package app.graphql.adapter2

import app.checkout.models.ConversationReadInput
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object StashPayloadAdapter : b_2<ConversationReadInput> {
    override fun b(reader: f_2, customScalarAdapters: p_2): ConversationReadInput {
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: ConversationReadInput) {
        writer.O0("stashId")
        d_2.a.a(writer, customScalarAdapters, value.stashId)
        writer.O0("platform")
        // platform is fixed to "ANDROID" whatever the input holds. stashId, version and payload
        // come from value.
        d_2.a.a(writer, customScalarAdapters, "ANDROID")
        writer.O0("version")
        d_2.a.a(writer, customScalarAdapters, value.version)
        writer.O0("payload")
        // payload goes through ConversationMessageAdapter, which writes messageSid only when it is
        // a C_2.b_2.
        d_2.c(ConversationMessageAdapter, false).a(writer, customScalarAdapters, value.payload)
    }

}
