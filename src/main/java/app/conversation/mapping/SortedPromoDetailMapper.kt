/*
 * Converts PromoData into a SortedPromoDetailDto whose buttons have an enum type and are ordered
 * by id. convert casts its argument to PromoData and delegates to the static toSortedDetail.
 */
package app.conversation.mapping

import app.store3.PromoData
import app.store3.SortedPromoDetailDto
import address.regions.Converter

class SortedPromoDetailMapper : Converter<Any, Any> {

	companion object {

		@JvmStatic
		fun toSortedDetail(dto: PromoData): SortedPromoDetailDto {
			// A type string that does not exactly match a PromoItemType name, for example one that
			// differs only in case, becomes WEBSITE.
			val sortedButtons = dto.buttons.map { button ->
				val itemType = SortedPromoDetailDto.SortedPromoItemDto.PromoItemType.values()
					.firstOrNull { it.name == button.type } ?: SortedPromoDetailDto.SortedPromoItemDto.PromoItemType.WEBSITE
				SortedPromoDetailDto.SortedPromoItemDto(
					id = button.id,
					title = button.title,
					data = button.data,
					type = itemType,
					style = button.style,
					eventName = button.eventName,
				)
			}
			// Buttons are sorted by ascending id. Every other field passes through unchanged.
			return SortedPromoDetailDto(
				id = dto.id,
				title = dto.title,
				description = dto.description,
				firebaseStorageImagePath = dto.firebaseStorageImagePath,
				shareUrl = dto.shareUrl,
				eventName = dto.eventName,
				templateId = dto.templateId,
				buttons = sortedButtons.sortedWith(compareBy { it.id })
			)
		}

	}

	override fun convert(data: Any): Any {
		return toSortedDetail(data as PromoData)
	}
}
