/*
 * Converts a REST RewardDto into a RewardItem. Integer flags become booleans and missing counts
 * and dates get defaults. The main and additional images are merged into one list, and
 * campaign_category is looked up in extra_data to choose a Category.
 */
package app.mapping

import app.result.RewardItem
import com.galdatec.hatch.network.RewardDto
import address.regions.Converter

class RewardDtoMapper : Converter<Any?, Any> {

  override fun convert(source: Any?): Any {
    val dto: RewardDto = source as RewardDto

    // Missing counts default to zero.
    val currentQuantity = dto.current_quantity ?: 0
    val totalQuantity = dto.total_quantity ?: 0
    // Only the value 1 counts as true; 0, null or any other value gives false.
    val isEnabled = dto.is_enabled == 1
    val isShippingRequired = dto.is_shipping_required == 1
    val isMinAgeRequired = dto.is_min_age_required == 1
    val isDigitalDownload = dto.is_digital_download == 1
    // image comes first, followed by each entry of additional_images in order.
    val images: List<String> = listOf(dto.image, *(dto.additional_images.toTypedArray()))
    // A no_end_date of 1 means the reward never ends.
    val dateEnd = if (dto.no_end_date == 1) null else dto.date_end
    // A missing extra_data, a missing key or a key matching no Category leaves categoryType null.
    val categoryType = (dto.extra_data?.get("campaign_category"))?.let {
      RewardItem.Category.values().firstOrNull { category -> category.key == it }
    }

    // groupId falls back to id when group_id is null, and dateStart falls back to 0.
    return RewardItem(id = dto.id, groupId = dto.group_id?.toString() ?: dto.id, title = dto.title,
        description = dto.description, numberOfPoints = dto.num_points, currentQuantity = currentQuantity,
        totalQuantity = totalQuantity, dateStart = dto.date_start ?: 0L, dateEnd = dateEnd, isEnabled = isEnabled,
        categoryId = dto.category_id, maxPerUser = dto.max_per_user, minAge = dto.min_age,
        isMinAgeRequired = isMinAgeRequired, shippingRequired = isShippingRequired,
        isDigitalDownload = isDigitalDownload, termsUrl = dto.reward_terms, imageLinks = images,
        extraData = dto.extra_data, category = categoryType, color = dto.color, size = dto.size)
  }
}
