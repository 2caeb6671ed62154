package app.graphql.adapter2

import app.checkout.models.CreateWishlistInput
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object FavoritesAdapter : b_2<CreateWishlistInput> {
    override fun b(reader: f_2, customScalarAdapters: p_2): CreateWishlistInput {
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * value is never read. Every call writes name "Favorites" and visibility "PUBLIC", so all
     * inputs give identical output.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: CreateWishlistInput) {
        writer.O0("name")
        d_2.a.a(writer, customScalarAdapters, "Favorites")
        writer.O0("visibility")
        // Raw value of Visibility.PUBLIC
        writer.F("PUBLIC")
    }

}
