/*
 * Holds one product's detail data, and every field after link has a default so callers may leave
 * out size, grouping and extra description data.
 */
package app.catalog

/**
 * The selectedSizeId field and each SizeItem's isSelected flag are separate values, and this class
 * does not tie them together.
 */
data class CommerceDetailItem(
        val id: String,
        val title: String,
        val description: String?,
        val currentPrice: Float?,
        val imageLinks: List<String>,
        val sizeGenderType: String?,
        val sizeProductType: String?,
        val color: String?,
        val categoryPaths: List<String>,
        val brand: String?,
        val oldPrice: Float?,
        val link: String?,
        val isFavorite: Boolean = false,
        val productGroup: String? = null,
        val productSku: String? = null,
        val additionalImages: List<String>? = null,
        val featuresHtmlDescription: String? = null,
        val sizeFitHtmlDescription: String? = null,
        val sizeGroupId: Int? = null,
        val sizes: List<SizeItem>? = null,
        val selectedSizeId: Int? = null
)
