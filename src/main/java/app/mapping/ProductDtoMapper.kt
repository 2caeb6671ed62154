/*
 * Maps a ProductDto to a Product. The pipe-separated category string is split into normalized
 * paths, and a Labels path yields the product modifier. The URL key is expanded into a product
 * link.
 */
package app.mapping

import app.result.Product
import com.galdatec.hatch.network.dto.ProductDto
import address.regions.Converter

class ProductDtoMapper : Converter<Any?, Any> {

  override fun convert(source: Any?): Any {
    // The cast throws for a null or non-ProductDto source.
    return mapProduct(input = source as ProductDto)
  }

  companion object {
    private const val URL = "https://www.shop.example/%s.html"

    @JvmStatic
    fun mapProduct(input: ProductDto): Product {
      val categoriesString: String? = input.category
      val allCategories: List<String>
      var type: String? = null

      if (categoriesString != null) {
        // For example, "Labels > Sale | Men > Shoes" becomes ["Labels>Sale", "Men>Shoes"].
        val categoriesArray =
            categoriesString.split("|").map { v ->
              v.trim().replace(" > ", ">")
            }
        allCategories =
            categoriesArray.map {
              // The match is case-sensitive, and if several Labels paths occur the last one sets
              // type, here "Sale".
              if (it.startsWith("Labels>", ignoreCase = false)) {
                type = it.substringAfter("Labels>")
              }
              it
            }.toMutableList()
      } else {
        allCategories = emptyList()
      }

      // With a null urlKey the product link is null.
      val url = input.urlKey?.let { String.format(URL, it) }
      // Null sizes stay null rather than becoming an empty list.
      val sizes = input.sizes?.map {
        Product.Size(id = it.id, label = it.label, isAvailable = it.isAvailable)
      }

      return Product(id = input.id, sku = input.sku, title = input.name, description = input.description,
          currentPrice = input.price, oldPrice = input.msrp, imageLink = input.image, modifier = type,
          color = input.cColor, categoryPaths = allCategories, brand = input.manufacturer, productSku = input.sku,
          productLink = url, sizeGenderType = input.cSizeType, featuresHtmlDescription = input.featuresHtmlDescription,
          sizeFitHtmlDescription = input.sizeFitHtmlDescription, sizeGroupId = input.sizeGroupId,
          sizeGroup = input.sizeGroupId?.let { Product.SizeGroup(it) }, sizes = sizes)
    }
  }
}
