/*
 * Pairs a sort name with the FilterCode giving its order.
 */
package app.checkout.models

data class SortOrderValue (
	val name: String,
	val order: FilterCode
)
