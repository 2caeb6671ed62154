/*
 * Builds a CommerceDetailItem from a product and a flag that becomes isFavorite. Most fields are
 * copied straight across. The single imageLink is wrapped in a list, the size group is reduced to
 * its id, sizes are rebuilt as SizeItem entries, and sizeProductType is always null.
 */
package app.mapper

import address.regions.Converter
import app.catalog.CommerceDetailItem
import app.catalog.SizeItem
import app.result.Product

class ProductItemMapper : Converter<Pair<Product, Boolean>, CommerceDetailItem> {

    override fun convert(
        input: Pair<Product, Boolean>,
    ): CommerceDetailItem {
        val product = input.first
        val id = product.id
        val imageLink = product.imageLink
        // A null imageLink gives an empty list rather than a list holding null, so imageLinks is
        // never null.
        val imageLinks = imageLink?.let { listOf(it) } ?: emptyList()

        val sizeGroupId = product.sizeGroup?.id
        val showOnListWithJustPoints = input.second
        // Every size starts unselected. A null sizes list stays null instead of becoming empty.
        val sizes = product.sizes?.map {
            SizeItem(
                id = it.id,
                label = it.label,
                isAvailable = it.isAvailable,
                isSelected = false,
            )
        }

        return CommerceDetailItem(
            id = id,
            title = product.title,
            description = product.description,
            currentPrice = product.currentPrice,
            imageLinks = imageLinks,
            sizeGroupId = sizeGroupId,
            sizeGenderType = product.sizeGenderType,
            sizeProductType = null,
            color = product.color,
            categoryPaths = product.categoryPaths,
            brand = product.brand,
            oldPrice = product.oldPrice,
            link = product.productLink,
            isFavorite = showOnListWithJustPoints,
            productGroup = product.productGroupId,
            productSku = product.productSku,
            featuresHtmlDescription = product.featuresHtmlDescription,
            sizeFitHtmlDescription = product.sizeFitHtmlDescription,
            sizes = sizes,
        )
    }
}
