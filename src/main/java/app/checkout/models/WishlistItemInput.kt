package app.checkout.models

import p3.C_2

/**
 * quantity defaults to 1.0 and is a Double, so fractional amounts pass through.
 */
data class WishlistItemInput (
	val sku: String,
	val quantity: Double = 1.0,
	val selected_options: C_2<MutableList<String>?>
)
