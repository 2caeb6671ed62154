/*
 * Builds PromoData from a promo returned by the GetPromoDetailsQuery GraphQL query, taking its
 * text, image and buttons from the nested card content.
 */
package app.conversation.mapping

import app.graphql.GetPromoDetailsQuery
import app.store3.PromoData
import address.regions.Converter

class StoreDetailDtoMapper : Converter<GetPromoDetailsQuery.Promo, PromoData> {
	override fun convert(data: GetPromoDetailsQuery.Promo): PromoData {
		val model = data as GetPromoDetailsQuery.Promo
		// If staticContent or cardContent is missing, every text field becomes an empty string and
		// buttons becomes an empty list. id and templateId still come from the promo itself.
		return PromoData(
			id = model.campaignId.toString(),
			title = model.staticContent?.cardContent?.titleCopy ?: "",
			description = model.staticContent?.cardContent?.bodyCopy ?: "",
			firebaseStorageImagePath = model.staticContent?.cardContent?.imageUrl
				?: "",
			shareUrl = model.staticContent?.cardContent?.shareUrl ?: "",
			eventName = model.staticContent?.cardContent?.eventName ?: "",
			templateId = model.templateId,
			buttons = model.staticContent?.cardContent?.btnGroup?.map { button ->
				PromoData.PromoDetailButton(
					id = button.id,
					title = button.title,
					data = button.data,
					type = button.type,
					style = button.style,
					eventName = button.eventName,

					)
			} ?: emptyList()
		)
	}

}
