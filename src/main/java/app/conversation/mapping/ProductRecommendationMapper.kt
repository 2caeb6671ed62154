/*
 * Converts recommendation response items into Product models and resolves relative product paths
 * against the base URL passed to the constructor. mapRecommendations is a named entry point that
 * calls convert.
 */
package app.conversation.mapping

import app.result.Product
import com.galdatec.hatch.network.dto.RecommendationsResponseProductItemDto
import address.regions.Converter

class ProductRecommendationMapper(private val baseUrl: String) : Converter<List<RecommendationsResponseProductItemDto>, List<Product>> {
	fun mapRecommendations(dtos: List<RecommendationsResponseProductItemDto>): List<Product> = convert(dtos)
	override fun convert(data: List<RecommendationsResponseProductItemDto>): List<Product> {
		val dtos = data as List<RecommendationsResponseProductItemDto>
		// One leading slash is stripped, so "/p/1" is appended as "p/1". The image URL gets an
		// "https:" prefix, prices that fail to parse become null, and promotion flags are joined
		// with ", ".
		return dtos.map { dto ->
			Product(
				id = dto.id.toString(),
				title = dto.name,
				productLink = dto.product_url?.let {baseUrl + it.removePrefix("/")},
				imageLink = "https:" + dto.image_url,
				imageLinks = listOf(),
				oldPrice = dto.final_price?.toFloatOrNull(),
				currentPrice = dto.price.toFloatOrNull(),
				color = dto.color,
				modifier = dto.promotion_flag?.joinToString { it },
				brand = dto.brand,
				productGroupId = dto.product_group_id.toString(),
				sku = dto.sku
			)
		}
	}

}
