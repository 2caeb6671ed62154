/*
 * Builds a CardData from StoreDetails, turning each button's type string into a LocationItemType
 * and ordering the buttons by id. convert is an untyped wrapper around the static
 * toSortedLocations.
 */
package app.conversation.mapping

import app.store3.CardData
import app.store3.StoreDetails
import address.regions.Converter

class SortedLocationMapper : Converter<Any, Any> {

	companion object {

		@JvmStatic
		fun toSortedLocations(dto: StoreDetails): CardData {
			// Matching uses the exact, case-sensitive enum name. Unknown types fall back to
			// WEBSITE.
			val sortedButtons = dto.buttons.map { button ->
				val itemType = CardData.CardButtonData.LocationItemType.values()
					.firstOrNull { it.name == button.type }
					?: CardData.CardButtonData.LocationItemType.WEBSITE
				CardData.CardButtonData(
					id = button.id,
					title = button.title,
					data = button.data,
					type = itemType,
					style = button.style,
					eventName = button.eventName,
				)
			}
			// Only the buttons are reordered, by ascending id in natural order. The other fields
			// are copied as given.
			return CardData(
				id = dto.id,
				title = dto.title,
				info = dto.description,
				imgUrl = dto.imgUrl,
				shareUrl = dto.shareUrl,
				actionUrl = dto.actionUrl,
				templateId = dto.templateId,
				buttons = sortedButtons.sortedWith(compareBy { it.id })
			)
		}

	}

	override fun convert(data: Any): Any {
		return toSortedLocations(data as StoreDetails)
	}
}
