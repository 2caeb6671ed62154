/*
 * Bundles the sort option, SKUs and store IDs for an inventory lookup.
 */
package app.checkout.models

import com.apollographql.apollo3.api.Optional

data class MultipleInventoryInput(
	val sortBy: Optional.Present<RequestType?>,
	val skus: List<String?>,
	val storeIds: List<String?>
)
