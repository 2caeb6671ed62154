package app.graphql

import app.checkout.models.EventType
import app.checkout.models.FavoriteStoreChangeInput
import app.checkout.models.StashCategory
import app.graphql.adapter.FavoriteStoreChangeAdapter
import app.graphql.adapter2.StashInputAdapter
import p3.A_2
import p3.d_2
import p3.p_2
import p3.x_2
import p3.z_2
import s3.g_2

/**
 * As a data class, equality and hashing follow storeData, so two mutations with equal input
 * compare equal.
 */
data class FavoriteStoreChangeMutation(public val storeData: FavoriteStoreChangeInput) :
        x_2<FavoriteStoreChangeMutation.Data> {
    // Response adapter
    override fun a(): z_2<Data> {
        return d_2.c(FavoriteStoreChangeAdapter, false)
    }

    // Writes the operation variables
    override fun d(writer: g_2, customScalarAdapters: p_2) {
        writer.O0("storeData")
        d_2.c(StashInputAdapter, false).a(writer, customScalarAdapters, storeData)
    }

    // Operation document
    override fun c(): String {
        // The variable $storeData feeds the createEventData argument. The name written in d must
        // stay "storeData" to match this declaration.
        return "mutation FavoriteStoreChange(${'$'}storeData: FavoriteStoreChangeInput!) { favoriteStoreChange(createEventData: ${'$'}storeData) { id stashId category eventType platform version createdAt } }"
    }

    override fun name(): String {
        return "FavoriteStoreChange"
    }

    // Operation id
    override fun b(): String {
        // This id is a literal, not derived from the document above, so edits to either must be
        // kept in step by hand.
        return "4789b7961eac770653d4f9700d2f2dd62df4ed6c642c3ac0028be4041dce9620"
    }

    public data class Data(public val favoriteStoreChange: FavoriteStoreChange) : A_2.a_2

    /**
     * createdAt is typed Any, so readers must cast it to whatever the adapter produces.
     */
    public data class FavoriteStoreChange(
        public val id: Int,
        public val stashId: String,
        public val category: StashCategory,
        public val eventType: EventType,
        public val platform: String,
        public val version: String,
        public val createdAt: Any,
    )
}
