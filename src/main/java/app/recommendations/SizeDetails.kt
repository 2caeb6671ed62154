/*
 * One size option of a product, with stock counts and a favorite flag.
 */
package app.recommendations

data class SizeDetails(
    val specificSku: String,
    val label: String,
    val optionId: Int,
    val generalQuantity: Int,
    val localQuantity: Int,
    val isFavorite: Boolean
)
