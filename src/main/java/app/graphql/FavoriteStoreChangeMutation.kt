/*
 * Describes the FavoriteStoreChange mutation. The FavoriteStoreChangeInput held in storeData is
 * written as the only variable and sent with the query text. FavoriteStoreChangeAdapter parses the
 * reply into Data. As a data class, two instances are equal exactly when their storeData values
 * are equal.
 */
package app.graphql

import app.checkout.models.EventType
import app.checkout.models.FavoriteStoreChangeInput
import app.checkout.models.StashCategory
import app.graphql.adapter.FavoriteStoreChangeAdapter
import app.graphql.adapter2.StashInputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class FavoriteStoreChangeMutation(public val storeData: FavoriteStoreChangeInput) :
        Mutation<FavoriteStoreChangeMutation.Data> {
    // Response adapter
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun adapter(): ObjectAdapter<Data> {
        return FavoriteStoreChangeAdapter.obj(false)
    }

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("storeData")
        // The key must match the ${'$'}storeData name declared in document(). The value is an
        // input object, so it goes through StashInputAdapter rather than a scalar adapter.
        StashInputAdapter.obj(false).toJson(writer, customScalarAdapters, storeData)
    }

    // Operation document
    override fun document(): String {
        // The variable feeds the createEventData argument, so the client-side name and the server
        // argument differ. The seven selected fields match FavoriteStoreChange's constructor in
        // the same order.
        return "mutation FavoriteStoreChange(${'$'}storeData: FavoriteStoreChangeInput!) { favoriteStoreChange(createEventData: ${'$'}storeData) { id stashId category eventType platform version createdAt } }"
    }

    override fun name(): String {
        return "FavoriteStoreChange"
    }

    // Operation id
    override fun id(): String {
        return "4789b7961eac770653d4f9700d2f2dd62df4ed6c642c3ac0028be4041dce9620"
    }

    /**
     * favoriteStoreChange is non-null, unlike the nullable roots of the other operations.
     */
    public data class Data(public val favoriteStoreChange: FavoriteStoreChange) : Mutation.Data

    /**
     * createdAt is typed Any, so its runtime form depends on how the adapter reads that scalar.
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
