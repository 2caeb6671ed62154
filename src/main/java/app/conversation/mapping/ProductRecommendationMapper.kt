package app.conversation.mapping

import app.result.Product
import com.galdatec.hatch.network.dto.RecommendationsResponseProductItemDto
import address.regions.Converter

class ProductRecommendationMapper(private val baseUrl: String) : Converter {
	override fun convert(data: Any): Any {
		val dtos = data as List<RecommendationsResponseProductItemDto>
		// One leading slash is dropped from the path before joining, so "/tees/x" becomes baseUrl
		// + "tees/x". The image value is expected to lack a scheme. Unparsable prices become null.
		return dtos.map { dto ->
			Product(
				id = dto.itemId.toString(),
				title = dto.productName,
				link = dto.productUrl?.let {baseUrl + it.removePrefix("/")},
				image = "https:" + dto.imageUrl,
				gallery = listOf(),
				videoUrl = null,
				priceRegular = dto.finalPrice?.toFloatOrNull(),
				priceSale = dto.price.toFloatOrNull(),
				isSale = null,
				variant = null,
				color = dto.color,
				promotions = dto.promotionFlags?.joinToString { it },
				brand = dto.brand,
				hasSize = dto.size != null,
				productGroupId = dto.productGroupId.toString(),
				sku = dto.sku,
				inventoryQuantity = null
			)
		}
	}

}
