/*
 * Converts data for the product search query in both directions. One function reads the
 * "final_price" facet of a search result into a price range. The other turns a SearchInput's
 * selected attribute filters and price range into the optional filter list sent with the query,
 * which is Absent when nothing usable is selected.
 */
package product

import app.checkout.models.FilterInput
import app.graphql.GetSearchResultsQuery
import app.stash.Logger2
import app.store3.SearchInput
import app.store3.SearchPriceFilterRange
import com.apollographql.apollo3.api.Optional

fun GetSearchResultsQuery.GetSearchResults.toPriceRange(): SearchPriceFilterRange? {
    val finalPriceFacet = facet?.find {
        it.key == "final_price"
    }

    val values = finalPriceFacet?.value?.map { it.text }
    // With no price facet, or a facet without values, no range can be built.
    if (values.isNullOrEmpty()) return null

    // Matches ranges such as "10 - 50"
    val regex = Regex("(\\d+)\\s*-\\s*(\\d+)")

    try {
        val numbers = values
            .mapNotNull { rangeString ->
                regex.find(rangeString)?.groupValues?.takeIf { it.size == 3 }?.let {
                    listOf(it[1].toInt(), it[2].toInt())
                }
            }
            .flatten()

        if (numbers.isEmpty()) return null

        val min = numbers.min()
        val max = numbers.max()
        // A lone value, or equal bounds, leaves nothing to filter on, so no range is returned.
        if (min == max) return null

        return SearchPriceFilterRange(
            finalPriceFacet!!.displayName,
            min,
            max,
        )
    } catch (e: NumberFormatException) {
        // toInt throws on digit runs too large for Int; the values are logged and the function
        // falls through to return null.
        Logger2.e("Error converting numbers found by regex in: $values")
    }

    return null
}

fun SearchInput.toFilterOptions(): Optional<List<FilterInput>> {
    val selectedAttributes = filters
    val selectedPriceRange = priceRange
    if (selectedAttributes.isNullOrEmpty() && selectedPriceRange == null) {
        return Optional.Absent
    }

    val inputFilterList = mutableListOf<FilterInput>()

    if (selectedAttributes != null) {
        // Each attribute becomes one filter keyed by its facet key, carrying the ids of its chosen
        // options.
        val filters = selectedAttributes.map { brandFacetFilter ->
            FilterInput(
                brandFacetFilter.key,
                brandFacetFilter.filterOptions.map { it.id },
            )
        }
        inputFilterList.addAll(filters)
    }

    if (selectedPriceRange != null) {
        val lowerPriceLimit = selectedPriceRange.min
        val upperPriceLimit = selectedPriceRange.max
        if (lowerPriceLimit != null || upperPriceLimit != null) {
            // Only non-null limits are kept, so min 20 with no max gives the single value
            // "min:20", and both give "min:20" and "max:80".
            val priceRange = mapOf(
                "min" to lowerPriceLimit,
                "max" to upperPriceLimit,
            ).filterValues { priceLimit -> priceLimit != null }.toList()
            inputFilterList.add(
                FilterInput(
                    "final_price",
                    priceRange.map { (limit, price) -> "$limit:$price" },
                )
            )
        }
    }

    // An empty attribute list with a price range that has neither limit gets here with no entries,
    // and is reported as Absent as well.
    if (inputFilterList.isEmpty()) {
        return Optional.Absent
    }

    return Optional.Present(inputFilterList)
}
