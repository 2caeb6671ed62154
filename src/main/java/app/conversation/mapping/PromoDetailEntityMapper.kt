/*
 * Works in the opposite direction from PromoDetailDtoMapper: it rebuilds PromoData and its nested
 * buttons from a PromoDetailEntity, mapping promoId and imageUrl back to id and
 * firebaseStorageImagePath.
 */
package app.conversation.mapping

import app.store3.PromoData
import com.galdatec.hatch.persistence.entity.PromoDetailEntity
import address.regions.Converter

class PromoDetailEntityMapper : Converter<Any, Any> {
	override fun convert(data: Any): Any {
		// Any input that is not a PromoDetailEntity throws ClassCastException here.
		val model = data as PromoDetailEntity
		return PromoData(
			id = model.promoId,
			title = model.title,
			description = model.description,
			firebaseStorageImagePath = model.imageUrl,
			shareUrl = model.shareUrl,
			eventName = model.eventName,
			templateId = model.templateId,
			buttons = model.buttons.map { buttonDb ->
				PromoData.PromoDetailButton(
					id = buttonDb.id,
					title = buttonDb.title,
					data = buttonDb.data,
					type = buttonDb.type,
					style = buttonDb.style,
					eventName = buttonDb.eventName
				)
			}
		)
	}
}
