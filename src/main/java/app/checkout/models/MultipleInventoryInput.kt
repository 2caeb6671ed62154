package app.checkout.models

import p3.C_2

/**
 * Reordering these properties changes the data class constructor and componentN order for callers.
 */
data class MultipleInventoryInput(
	val group_by: C_2.b_2<*>,
	val product_filter: ArrayList<Any?>,
	val store_filter: MutableList<String?>
)
