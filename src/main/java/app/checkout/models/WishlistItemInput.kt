/*
 * Describes one wishlist item by SKU; quantity defaults to 1.0.
 */
package app.checkout.models

import com.apollographql.apollo3.api.Optional

data class WishlistItemInput (
	val sku: String,
	val quantity: Double = 1.0,
	val selectedOptions: Optional<List<String?>?>
)
