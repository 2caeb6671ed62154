package app.conversation.mapping

import app.graphql.GetPromoDetailsQuery
import app.store3.PromoData
import address.regions.Converter

class StoreDetailDtoMapper : Converter {
	override fun convert(data: Any): Any {
		val model = data as GetPromoDetailsQuery.Promo
		// A missing staticContent or cardContent never produces nulls here: text fields become ""
		// and buttons an empty list. campaignId is stored in its string form.
		return PromoData(
			id = model.campaignId.toString(),
			title = model.staticContent?.cardContent?.title ?: "",
			description = model.staticContent?.cardContent?.description ?: "",
			firebaseStorageImagePath = model.staticContent?.cardContent?.firebaseStorageImagePath
				?: "",
			shareUrl = model.staticContent?.cardContent?.shareUrl ?: "",
			eventName = model.staticContent?.cardContent?.eventName ?: "",
			templateId = model.templateId,
			buttons = model.staticContent?.cardContent?.buttons?.map { button ->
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
