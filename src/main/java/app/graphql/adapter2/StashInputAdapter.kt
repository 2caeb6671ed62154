package app.graphql.adapter2

import app.checkout.models.FavoriteStoreChangeInput
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object StashInputAdapter : b_2<FavoriteStoreChangeInput> {
    override fun b(reader: f_2, customScalarAdapters: p_2): FavoriteStoreChangeInput {
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: FavoriteStoreChangeInput) {
        writer.O0("stashId")
        d_2.a.a(writer, customScalarAdapters, value.stashId)
        writer.O0("platform")
        // platform is hard-coded to "ANDROID". The layout matches StashPayloadAdapter, but the
        // payload goes through StoreAdapter.
        d_2.a.a(writer, customScalarAdapters, "ANDROID")
        writer.O0("version")
        d_2.a.a(writer, customScalarAdapters, value.version)
        writer.O0("payload")
        d_2.c(StoreAdapter, false).a(writer, customScalarAdapters, value.payload)
    }

}
