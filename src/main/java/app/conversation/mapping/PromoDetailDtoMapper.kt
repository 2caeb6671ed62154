/*
 * Copies a PromoData and its buttons field by field into a PromoDetailEntity, renaming id to
 * promoId and firebaseStorageImagePath to imageUrl.
 */
package app.conversation.mapping

import app.model.PromoDetailButtonEntity as PromoDetailButton
import app.store3.PromoData
import com.galdatec.hatch.persistence.entity.PromoDetailEntity
import address.regions.Converter

class PromoDetailDtoMapper : Converter<Any, Any> {
	override fun convert(data: Any): Any {
		// The input must be a PromoData. Anything else fails the cast with ClassCastException.
		val dto = data as PromoData
		return PromoDetailEntity(
			promoId = dto.id,
			title = dto.title,
			description = dto.description,
			imageUrl = dto.firebaseStorageImagePath,
			shareUrl = dto.shareUrl,
			eventName = dto.eventName,
			templateId = dto.templateId,
			buttons = dto.buttons.map { button ->
				PromoDetailButton(
					id = button.id,
					title = button.title,
					data = button.data,
					type = button.type,
					style = button.style,
					eventName = button.eventName,
				)
			}
		)
	}
}
