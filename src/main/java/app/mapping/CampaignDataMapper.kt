/*
 * Converts a GraphQL reward into a RewardItem. Missing counts and flags get defaults, the images
 * are gathered into one list, and the extraData JSON string is decoded into a string map. That map
 * is stored as extraData and also searched for campaign_category to pick a Category.
 * parseCampaignMap returns an empty map for a non-string, blank or malformed input.
 */
package app.mapping

import app.graphql.GetRewardDetailsQuery
import app.result.RewardItem
import app.stash.Logger2
import app.stash.simpleName
import java.util.HashMap
import address.regions.Converter
import org.json.JSONException
import org.json.JSONObject

class CampaignDataMapper : Converter<Any?, Any> {

  override fun convert(source: Any?): Any {
    val dto = source as GetRewardDetailsQuery.Reward

    val currentQuantity = dto.currentQuantity ?: 0
    val totalQuantity = dto.totalQuantity ?: 0

    // A non-numeric categoryId becomes null instead of throwing.
    val categoryId: Int? = dto.categoryId?.toIntOrNull()

    val isShippingRequired = dto.isShippingRequired ?: false
    // Only an exact 1 marks the age limit as required; null or any other value gives false.
    val isMinAgeRequired = dto.isMinAgeRequired == 1

    // image comes first, followed by each additional image in order.
    val images: List<String> = listOf(dto.image) + (dto.additionalImages?.map { it.additionalImages } ?: emptyList())

    val campaignMap = parseCampaignMap(dto.extraData)

    // A noEndDate of 1 means the reward has no end, so dateEnd is null.
    val dateEnd = if (dto.noEndDate == 1) null else dto.dateEnd

    // extraData is parsed again here. A key absent from the JSON or matching no Category leaves
    // category null.
    val campaignCategory = parseCampaignMap(dto.extraData)["campaign_category"]

    val category: RewardItem.Category? = if (campaignCategory != null) {
      RewardItem.Category.values().firstOrNull { it.key == campaignCategory }
    } else null

    // groupId falls back to the reward id when absent, and dateStart falls back to 0.
    return RewardItem(id = dto.id, groupId = dto.groupId?.toString() ?: dto.id, title = dto.title,
        description = dto.description, numberOfPoints = dto.numPoints, currentQuantity = currentQuantity,
        totalQuantity = totalQuantity, dateStart = dto.dateStart ?: 0L, dateEnd = dateEnd, isEnabled = dto.isEnabled,
        categoryId = categoryId, maxPerUser = dto.maxPerUser, minAge = dto.minAge,
        isMinAgeRequired = isMinAgeRequired, shippingRequired = isShippingRequired,
        isDigitalDownload = dto.isDigitalDownload, termsUrl = dto.rewardTerms, imageLinks = images,
        extraData = campaignMap, category = category, color = dto.color, size = dto.size)
  }

  fun parseCampaignMap(o: Any?): Map<String, String> {
    val campaignMap: Map<String, String> = emptyMap()
    if (o is String) {
      try {
        if (!o.isBlank()) {
          val parsedMap = HashMap<String, String>()
          val jsonObject = JSONObject(o)
          // Each top-level key is copied with its value read as a string.
          val keys = jsonObject.keys()
          while (keys.hasNext()) {
            val key = keys.next()
            parsedMap[key] = jsonObject.getString(key)
          }
          // The map is returned only when every key was read; a JSONException drops the partial
          // map.
          return parsedMap
        }
      } catch (e: JSONException) {
        // The failure is logged and the method falls through to the empty map.
        Logger2.logInfo(this.simpleName(), "mapping JSON failed")
      }

    }
    return campaignMap
  }
}
