package app.graphql.adapter2

import app.checkout.models.HeartbeatInput
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object StashVersionAdapter : b_2<HeartbeatInput> {
    override fun b(reader: f_2, customScalarAdapters: p_2): HeartbeatInput {
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * Same stashId, platform and version keys as the other stash adapters, but with no payload.
     * platform is always "ANDROID".
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: HeartbeatInput) {
        writer.O0("stashId")
        d_2.a.a(writer, customScalarAdapters, value.stashId)
        writer.O0("platform")
        d_2.a.a(writer, customScalarAdapters, "ANDROID")
        writer.O0("version")
        d_2.a.a(writer, customScalarAdapters, value.version)
    }

}
