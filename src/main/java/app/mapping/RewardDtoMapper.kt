package app.mapping

import app.result.RewardItem
import com.galdatec.hatch.network.RewardDto
import address.regions.Converter

class RewardDtoMapper : Converter<Any?, Any> {

  override fun convert(source: Any?): Any {
    val dto: RewardDto = source as RewardDto

    // title carries rewardId as text, or "" when absent. Missing counts and partnerId default to
    // zero.
    val id = dto.rewardId?.toString() ?: ""
    val points = dto.points ?: 0
    val stock = dto.stock ?: 0
    val partnerId = dto.partnerId ?: 0L
    // Flags arrive as ints, and only 1 counts as true. Null, 0 and any other value give false.
    val isTransferable = dto.transferable == 1
    val isDig = dto.digital == 1
    val isReturnable = dto.returnable == 1
    val isHidden = dto.hidden == 1
    val isForgiving = dto.forgiving == 1
    // restrictedCode comes first, followed by each entry of restrictedCodes in order.
    val restrictedCodes: List<String> = listOf(dto.restrictedCode, *(dto.restrictedCodes.toTypedArray()))
    val availableCountries: List<String> = emptyList()
    // A missing or unmatched campaign_category leaves category null.
    val categoryType = (dto.campaignMap?.get("campaign_category"))?.let {
      RewardItem.Category.values().firstOrNull { category -> category.key == it }
    }

    return RewardItem(id = dto.id, title = id, priceIcon = dto.priceIcon, priceIconHtml = null,
        brand = dto.brand, description = dto.description, points = points, stock = stock,
        dir = dto.dir, partnerId = partnerId, keyword = dto.keyword,
        isTransferable = isTransferable, isDig = isDig, terms = dto.terms, isReturnable = isReturnable,
        isSoldOut = dto.soldOut, isHidden = isHidden, isForgiving = isForgiving, access_code = dto.accessCode,
        transferAllowance = dto.transferAllowance, restrictedCodes = restrictedCodes, type = dto.type, subType = dto.subType,
        campaignMap = dto.campaignMap, availableCountries = availableCountries, category = categoryType)
  }
}
