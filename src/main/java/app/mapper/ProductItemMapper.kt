package app.mapper

import address.regions.Converter
import app.catalog.CommerceDetailItem
import app.catalog.SizeItem
import app.result.Product

class ProductItemMapper : Converter<CommerceDetailItem, Pair<Product, Boolean>> {

    override fun convert(
        input: Pair<Product, Boolean>,
    ): CommerceDetailItem {
        val product = input.first
        val id = product.id
        val imageLink = product.imageLink
        // A null imageLink gives an empty list; "a.jpg" gives listOf("a.jpg").
        val imageLinks = imageLink?.let { listOf(it) } ?: emptyList()

        // Taken from the sizeGroup object. metadataSizeGroupId below comes from
        // product.sizeGroupId, a separate field.
        val sizeGroupId = product.sizeGroup?.id
        val showOnListWithJustPoints = input.second
        // Stays null when product.sizes is null, rather than becoming an empty list. No size
        // starts out selected.
        val sizes = product.sizes?.map {
            SizeItem(
                id = it.id,
                label = it.label,
                inStock = it.isAvailable,
                isSelected = false,
            )
        }

        return CommerceDetailItem(
            id = id,
            contentText = product.title,
            description = product.description,
            currentPrice = product.currentPrice,
            imageLinks = imageLinks,
            sizeGroupId = sizeGroupId,
            gender = product.sizeGenderType,
            color = product.color,
            category = product.categoryPaths,
            brand = product.brand,
            oldPrice = product.oldPrice,
            redirectUrl = product.productLink,
            showOnListWithJustPoints = showOnListWithJustPoints,
            productGroupId = product.productGroupId,
            productSku = product.productSku,
            featuresHtmlDescription = product.featuresHtmlDescription,
            sizeFitHtmlDescription = product.sizeFitHtmlDescription,
            metadataSizeGroupId = product.sizeGroupId,
            sizeCount = product.sizeCount,
            sizeItems = sizes,
        )
    }
}
