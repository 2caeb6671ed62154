package app.graphql.adapter

import app.graphql.GetProductsQuantityAtStoreQuery.Data
import app.graphql.GetProductsQuantityAtStoreQuery.StoreInventoryMultiple
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Maps the storeInventoryMultiple field; its contents go through InventoryAdapter in both
 * directions.
 */
object StoreInventoryMultipleAdapter : b_2<Data> {
    val RESPONSE_NAMES = listOf("storeInventoryMultiple")

    override fun b(reader: f_2, customScalarAdapters: p_2): Data {
        var storeInventoryMultiple: StoreInventoryMultiple? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> storeInventoryMultiple = d_2.b(d_2.c(InventoryAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent storeInventoryMultiple key yields Data with a null field rather than an error.
        return Data(
            storeInventoryMultiple = storeInventoryMultiple
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: Data) {
        writer.O0("storeInventoryMultiple")
        d_2.b(d_2.c(InventoryAdapter, false)).a(writer, customScalarAdapters, value.storeInventoryMultiple)
    }
}
