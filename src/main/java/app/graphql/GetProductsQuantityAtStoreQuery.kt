/*
 * Asks for per-store product quantities through storeInventoryMultiple, using a single
 * MultipleInventoryInput object as the only variable. serializeVariables writes that input with
 * FilterInputAdapter, and StoreInventoryMultipleAdapter reads the reply into Data. In Data, each
 * inventory entry has a store and a list of sku and quantity items. Those fields come from inline
 * fragments, so they sit in the On-prefixed wrapper classes.
 */
package app.graphql

import app.checkout.models.MultipleInventoryInput
import app.graphql.adapter.StoreInventoryMultipleAdapter
import app.graphql.adapter2.FilterInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class GetProductsQuantityAtStoreQuery(
    val storeInventoryInput: MultipleInventoryInput
) : Query<GetProductsQuantityAtStoreQuery.Data> {
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun adapter(): Adapter<Data> = StoreInventoryMultipleAdapter.obj(false)

    override fun id(): String =
        "77f38e9801ffb78e086c049b8c7890f626727ca6803e807ce6ded65af6a4cf24"

    /**
     * Both the store and the item fields are requested through inline fragments, and the dollar
     * sign is escaped to stay literal.
     */
    override fun document(): String =
        "query getProductsQuantityAtStore(\$storeInventoryInput: MultipleInventoryInput!) { storeInventoryMultiple(input: \$storeInventoryInput) { inventory { __typename ... on StoreProductsInventory { store } items { __typename ... on StoreProductInventoryItem { quantity sku } } } } }"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // This key must match the $storeInventoryInput variable declared in document().
        writer.name("storeInventoryInput")
        // FilterInputAdapter has to write the MultipleInventoryInput fields in the shape the
        // server expects for that input type.
        FilterInputAdapter.obj(false).toJson(
            writer, customScalarAdapters,
            storeInventoryInput
        )
    }

    data class Data(
        val storeInventoryMultiple: StoreInventoryMultiple?
    ) : Query.Data

    data class StoreInventoryMultiple(
        val inventory: List<Inventory?>?
    )

    /**
     * store is non-null here, unlike most fields in this response.
     */
    data class OnStoreProductsInventory(val store: String)

    data class Inventory(
        val __typename: String,
        val items: List<Item?>?,
        val onStoreProductsInventory: OnStoreProductsInventory?
    )

    data class Item(
        val __typename: String,
        val onStoreProductInventoryItem: OnStoreProductInventoryItem?
    )

    /**
     * quantity and sku are non-null, so each item in the fragment must carry both values.
     */
    data class OnStoreProductInventoryItem(
        val quantity: Double,
        val sku: String
    )

    /**
     * The operation name starts in lower case to match the name declared in document().
     */
    override fun name(): String = "getProductsQuantityAtStore"
}
