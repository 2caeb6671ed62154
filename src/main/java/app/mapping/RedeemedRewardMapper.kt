package app.mapping

import app.result.RedeemedReward
import com.galdatec.hatch.network.RedeemedRewardDto
import address.regions.Converter

class RedeemedRewardMapper : Converter<Any?, Any> {

  override fun convert(source: Any?): Any {
    val dto: RedeemedRewardDto = source as RedeemedRewardDto

    // isConsumerInput is true whenever consumerInput is non-null, even if it is empty.
    return RedeemedReward(id = dto.id, date = dto.date, code = dto.code,
        description = dto.description, consumerInput = dto.consumerInput,
        isConsumerInput = dto.consumerInput != null, priceIcon = dto.priceIcon)
  }
}
