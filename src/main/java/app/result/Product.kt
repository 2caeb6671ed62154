package app.result

/**
 * A shop product as the product screens read it (ProductConverter for the feed card,
 * ProductItemMapper for the detail screen, ProductRepository and the use cases): the names are
 * the ones its readers use. [sku] is the sku the product was requested by, [productSku] the one
 * the source gave; [sizeGroup] is the size option group and [sizeGroupId] the group id as the
 * source's metadata gives it.
 */
data class Product(
    val id: String,
    val sku: String?,
    val title: String,
    val description: String? = null,
    val currentPrice: Float? = null,
    val oldPrice: Float? = null,
    val imageLink: String? = null,
    val imageLinks: List<String> = emptyList(),
    val modifier: String? = null,
    val color: String? = null,
    val categoryPaths: List<String> = emptyList(),
    val brand: String? = null,
    val productGroupId: String? = null,
    val productSku: String? = null,
    val productLink: String? = null,
    val sizeGenderType: String? = null,
    val featuresHtmlDescription: String? = null,
    val sizeFitHtmlDescription: String? = null,
    val sizeGroupId: Int? = null,
    val sizeGroup: SizeGroup? = null,
    val sizes: List<Size>? = null,
) {
    /** How many sizes the product has; 0 when it has none. */
    val sizeCount: Int get() = sizes?.size ?: 0

    /** One size of the product's size option: its option value id and label, and stock. */
    data class Size(val id: Int, val label: String, val isAvailable: Boolean)

    /** The size option group (the attribute the sizes belong to). */
    data class SizeGroup(val id: Int)
}
