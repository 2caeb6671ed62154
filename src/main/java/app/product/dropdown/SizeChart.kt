package app.product.dropdown

/**
 * Equality covers every field, including all three size lists, not only chartId.
 */
data class SizeChart(
	val chartId: Int,
	val chartName: String,
	val displayName: String,
	val topsSizes: List<SizeOption>,
	val bottomsSizes: List<SizeOption>,
	val shoesSizes: List<SizeOption>
) {
	// Shown as the dropdown row text
	override fun toString(): String = displayName
}
