package app.checkout.models

import com.apollographql.apollo3.api.Optional

/**
 * Reordering these properties changes the data class constructor and componentN order for callers.
 */
data class MultipleInventoryInput(
	val group_by: Optional.Present<*>,
	val product_filter: ArrayList<Any?>,
	val store_filter: MutableList<String?>
)
