package app.graphql.adapter2

import app.checkout.models.FavoriteStorePayload
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object StoreAdapter : b_2<FavoriteStorePayload> {
    override fun b(reader: f_2, customScalarAdapters: p_2): FavoriteStorePayload {
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * storeId and storeCountry are always written. StashInputAdapter uses this as its payload
     * object.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: FavoriteStorePayload) {
        writer.O0("storeId")
        d_2.a.a(writer, customScalarAdapters, value.storeId)
        writer.O0("storeCountry")
        d_2.a.a(writer, customScalarAdapters, value.storeCountry)
    }

}
