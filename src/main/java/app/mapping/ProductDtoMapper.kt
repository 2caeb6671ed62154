package app.mapping

import app.result.Product
import com.galdatec.hatch.network.dto.ProductDto
import address.regions.Converter

class ProductDtoMapper : Converter<Any?, Any> {

  override fun convert(source: Any?): Any {
    return mapProduct(input = source as ProductDto)
  }

  companion object {
    private const val URL = "https://www.shop.example/%s.html"

    @JvmStatic
    fun mapProduct(input: ProductDto): Product {
      val categoriesString: String? = input.categories
      val allCategories: List<String>
      var type: String? = null

      if (categoriesString != null) {
        // Categories are pipe-separated. For example, "Labels > Sale | Men" becomes
        // ["Labels>Sale", "Men"].
        val categoriesArray =
            categoriesString.split("|").map { v ->
              v.trim().replace(" > ", ">")
            }
        allCategories =
            categoriesArray.map {
              // The match is case-sensitive. When several "Labels>" entries exist, the last one
              // sets type.
              if (it.startsWith("Labels>", ignoreCase = false)) {
                type = it.substringAfter("Labels>")
              }
              it
            }.toMutableList()
      } else {
        allCategories = emptyList()
      }

      // urlKey fills the %s in URL, and a missing key gives a null url.
      val url = input.urlKey?.let { String.format(URL, it) }
      // An unmatched productType gives null instead of failing.
      val productType = input.productType?.let { value -> Product.Type.values().firstOrNull { it.code.equals(value, ignoreCase = true) } }
      val bvRating = input.bvRating
      // true only when typeId equals "configurable", ignoring case.
      val isAdult = input.typeId.equals("configurable", ignoreCase = true)
      val sizes = input.sizes?.map {
        Product.Size(id = it.id, title = it.label, available = it.isAvailable)
      }

      return Product(id = input.id, sku = input.sku, url = url, price = input.price,
          allCategories = allCategories, description = input.description, color = input.color,
          photoUrl = input.photoUrl, productType = productType, topRated = bvRating,
          popularity = input.popularity, type = type, caption = input.caption, isAdult = isAdult, hmSku = input.id,
          hmId = input.hmId, hmIconId = input.hmIconId, hmSeriesId = input.hmSeriesId, hmAttrId = input.hmAttrId,
          sizes = sizes)
    }
  }
}
