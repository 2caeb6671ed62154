package app.graphql.adapter

import app.graphql.GetWishListQuery.Item
import app.graphql.GetWishListQuery.Wishlist
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * All five fields are optional. A key missing from the response leaves that property null, and no
 * branch here throws on absence.
 */
object CollectionAdapter : b_2<Wishlist> {
    val RESPONSE_NAMES = listOf("id", "creators_name", "name", "sharing_code", "items")

    override fun b(reader: f_2, customScalarAdapters: p_2): Wishlist {
        var _id: String? = null
        var _creatorsName: String? = null
        var _name: String? = null
        var _sharingCode: String? = null
        var _items: List<Item?>? = null
        loop@ while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> _id = d_2.g.b(reader, customScalarAdapters)
                1 -> _creatorsName = d_2.g.b(reader, customScalarAdapters)
                2 -> _name = d_2.g.b(reader, customScalarAdapters)
                3 -> _sharingCode = d_2.g.b(reader, customScalarAdapters)
                // items is List<Item?>?, so both the whole list and each entry may be null.
                4 -> _items = d_2.b(d_2.a(d_2.b(d_2.c(ProductReferenceAdapter, false)))).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Wishlist(
            id = _id,
            creatorsName = _creatorsName,
            name = _name,
            sharingCode = _sharingCode,
            items = _items
        )
    }

    /**
     * Key order mirrors RESPONSE_NAMES: id, creators_name, name, sharing_code, items.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: Wishlist) {
        writer.O0("id")
        d_2.g.a(writer, customScalarAdapters, value.id)
        writer.O0("creators_name")
        d_2.g.a(writer, customScalarAdapters, value.creatorsName)
        writer.O0("name")
        d_2.g.a(writer, customScalarAdapters, value.name)
        writer.O0("sharing_code")
        d_2.g.a(writer, customScalarAdapters, value.sharingCode)
        writer.O0("items")
        d_2.b(d_2.a(d_2.b(d_2.c(ProductReferenceAdapter, false)))).a(writer, customScalarAdapters, value.items)
    }
}
