package app.graphql.adapter2

import app.checkout.models.ConversationReadPayload
import p3.C_2
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object ConversationMessageAdapter : b_2<ConversationReadPayload> {
    override fun b(reader: f_2, customScalarAdapters: p_2): ConversationReadPayload {
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * conversationSid is always written.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: ConversationReadPayload) {
        writer.O0("conversationSid")
        d_2.a.a(writer, customScalarAdapters, value.conversationSid)
        // The messageSid key is left out entirely unless the value is a C_2.b_2.
        if (value.messageSid is C_2.b_2) {
            writer.O0("messageSid")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.messageSid)
        }
    }

}
