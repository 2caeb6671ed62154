package app.graphql.adapter2

import app.checkout.models.EmailPayload
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object EmailAdapter : b_2<EmailPayload> {
    override fun b(reader: f_2, customScalarAdapters: p_2): EmailPayload {
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * Writes a single email key that is always present. PlatformPayloadAdapter uses this as its
     * payload.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: EmailPayload) {
        writer.O0("email")
        d_2.a.a(writer, customScalarAdapters, value.email)
    }

}
