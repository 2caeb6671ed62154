/*
 * Checks two generated Apollo operations without a network. Variables are written into a
 * MapJsonWriter and compared as plain maps. Canned JSON responses are then parsed through each
 * operation's response adapters, and the typed, renamed fields are read back. Each writer must be
 * opened with beginObject before serializeVariables and closed with endObject before root() is
 * read.
 */
package app.graphql

import app.checkout.models.CountryCode
import app.checkout.models.WishlistItemInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Writes an operation's variables with its own serializeVariables and reads a response through its
 * own adapters, on Apollo's api.
 */
class GraphqlOperationsTest {

    @Test
    fun wishlistMutationWritesVariablesAndReadsItsResponse() {
        // The options are wrapped in Optional.Present so that they are written as
        // "selected_options". An Optional.Absent field would be left out of the map entirely.
        val mutation = AddProductsToWishlistMutation(
            "wl-7",
            listOf(WishlistItemInput(sku = "SK8-1", selectedOptions = Optional.Present(listOf("c2l6ZS8x"))))
        )
        val writer = MapJsonWriter()
        // serializeVariables writes only name/value pairs, so the enclosing object has to be begun
        // here for those pairs to have somewhere to go.
        writer.beginObject()
        mutation.serializeVariables(writer, CustomScalarAdapters.Empty)
        writer.endObject()
        // The test never passes a quantity, so the "quantity" 1.0 expected here comes from the
        // serialized input itself.
        assertEquals(
            mapOf(
                "wishlistId" to "wl-7",
                "wishlistItems" to listOf(mapOf("sku" to "SK8-1", "quantity" to 1.0, "selected_options" to listOf("c2l6ZS8x")))
            ),
            writer.root()
        )

        val response = mutation.parseJsonResponse(
            """{"data":{"addProductsToWishlist":{"user_errors":[],"wishlist":{"id":"wl-7","name":"Mine",
              "sharing_code":"abc","items":[{"id":3,"sku":"SK8-1","product":{"__typename":"ConfigurableProduct",
              "image":{"url":"https://img/1.jpg"},"name":"Deck","original_price":59.95,"special_price":null,
              "sku":"SK8","configurable_options":[{"id":93,"values":[{"label":"8.0","value_index":41}]}]}}]}}}}"""
        )
        // dataAssertNoErrors throws if the response carries errors or has no data. Each !! after
        // it fails the test on any null along the path.
        val wishlist = response.dataAssertNoErrors.addProductsToWishlist!!.wishlist!!
        assertEquals("abc", wishlist.sharingCode)
        val product = wishlist.items!!.single()!!.product!!
        assertEquals("Deck", product.name)
        // A delta of 0.0 demands exact equality, which holds because the JSON literal 59.95 parses
        // to the same double as the Kotlin literal.
        assertEquals(59.95, product.original_price!!, 0.0)
        assertNull(product.special_price)
        assertEquals("https://img/1.jpg", product.image!!.url)
        // onConfigurableProduct is the inline fragment and is filled only because __typename is
        // "ConfigurableProduct". Any other typename would leave it null, and the !! would throw.
        val option = product.onConfigurableProduct!!.configurable_options!!.single()!!
        assertEquals(93, option.id)
        assertEquals(41, option.values!!.single()!!.valueIndex)
    }

    @Test
    fun customerQueryReadsItsResponse() {
        val query = GetCustomerQuery()
        val writer = MapJsonWriter()
        writer.beginObject()
        query.serializeVariables(writer, CustomScalarAdapters.Empty)
        writer.endObject()
        // GetCustomerQuery takes no variables, so nothing is written between the braces and the
        // root is an empty map.
        assertEquals(emptyMap<String, Any?>(), writer.root())

        val response = query.parseJsonResponse(
            """{"data":{"customer":{"created_at":"2024-01-02","firstname":"Ana","middlename":null,"lastname":"Ruiz",
              "email":"ana@example.org","employee_sales_code":null,"stash_api_token":{"stash_token":"t","stash_key":"k","user_id":"u9"},
              "gender":2,"addresses":[{"id":5,"city":"Springfield","country_code":"US","default_billing":true,"default_shipping":false,
              "default_home":true,"firstname":"Ana","lastname":"Ruiz","postcode":"12345","region":{"region":"Washington",
              "region_id":62,"region_code":"WA"},"street":["1 Main St"],"telephone":"555"}],"default_billing":"5",
              "default_shipping":null,"date_of_birth":"1990-05-06","mobile_number":"5550100","stash_data":{"stash_id":"s1",
              "stash_points":"120","stash_level":"2"},"att_gender":[{"id":1}],"att_gender_other":null,
              "att_ethnicity":[{"id":4}],"att_ethnicity_other":null,"att_has_app":true,"wishlists":[{"id":"wl-7","name":"Mine"}]}}}"""
        )
        val customer = response.dataAssertNoErrors.customer!!
        assertEquals("Ana", customer.firstname)
        assertEquals("u9", customer.stashApiToken!!.userId)
        val address = customer.addresses!!.single()!!
        // The string "US" becomes the enum CountryCode.US through the generated enum adapter.
        assertEquals(CountryCode.US, address.countryCode)
        assertEquals("WA", address.region!!.regionCode)
        assertEquals(true, address.defaultHome)
        assertEquals("120", customer.stashData!!.stashPoints)
        // wishlists itself is non-null, so it needs no !!. Its single element is nullable, so that
        // one does.
        assertEquals("wl-7", customer.wishlists.single()!!.id)
    }
}
