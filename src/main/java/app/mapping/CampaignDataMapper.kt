package app.mapping

import app.graphql.RewardDetailsQuery
import app.result.RewardItem
import app.stash.Logger2
import app.stash.simpleName
import java.util.HashMap
import address.regions.Converter
import org.json.JSONException
import org.json.JSONObject

class CampaignDataMapper : Converter<Any?, Any> {

  override fun convert(source: Any?): Any {
    val dto = source as RewardDetailsQuery.Reward

    val id = dto.rewardId.toString()

    val priceIconText = dto.priceIcon
    // Non-numeric priceIcon text becomes null instead of throwing.
    val priceIcon: Int? = if (priceIconText != null) priceIconText.toIntOrNull() else null

    val points = dto.points ?: 0
    val stock = dto.stock ?: 0
    val partnerId = dto.partnerId ?: 0L

    val isTransferable = dto.transferable == 1
    val isReturnable = dto.returnable == 1
    val isForgiving = dto.forgiving ?: false

    // The list holds one element, restrictedCode + extraRestrictedCode.
    val restrictedCodes: List<String> = listOf(dto.restrictedCode + dto.extraRestrictedCode)

    val campaignMap = parseCampaignMap(dto.campaignData)

    val subTypes: List<String> = emptyList()

    // campaignData is parsed again here. A key absent from the JSON or matching no Category leaves
    // category null.
    val campaignCategory = parseCampaignMap(dto.campaignData)["campaign_category"]

    val category: RewardItem.Category? = if (campaignCategory != null) {
      RewardItem.Category.values().firstOrNull { it.key == campaignCategory }
    } else null

    return RewardItem(id = dto.id, title = id, priceIcon = priceIcon, priceIconHtml = null,
        brand = dto.brand, description = dto.description, points = points, stock = stock,
        dir = dto.dir, partnerId = partnerId, keyword = dto.keyword,
        isTransferable = isTransferable, isDig = dto.digital, terms = dto.terms,
        isReturnable = isReturnable, isSoldOut = dto.soldOut, isHidden = dto.hidden, isForgiving = isForgiving,
        access_code = dto.accessCode, transferAllowance = dto.transferAllowance, restrictedCodes = restrictedCodes,
        type = dto.type, subType = dto.subType, campaignMap = campaignMap, availableCountries = subTypes,
        category = category)
  }

  /**
   * Returns an empty map for non-strings, blank strings or invalid JSON. Each value is read with
   * getString, so numbers come back as text.
   */
  fun parseCampaignMap(o: Any?): Map<String, String> {
    val campaignMap: Map<String, String> = emptyMap()
    if (o is String) {
      try {
        if (!o.isBlank()) {
          val parsedMap = HashMap<String, String>()
          val jsonObject = JSONObject(o)
          val keys = jsonObject.keys()
          while (keys.hasNext()) {
            val key = keys.next()
            parsedMap[key] = jsonObject.getString(key)
          }
          return parsedMap
        }
      } catch (e: JSONException) {
        // The failure is logged at level 4. Entries already read are dropped and the empty map is
        // returned.
        Logger2.logInfo(this.simpleName(), "mapping JSON failed")
      }

    }
    return campaignMap
  }
}
