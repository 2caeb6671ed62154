/*
 * Copies a RedeemedRewardDto into a RedeemedReward. digital_download is used both as the link and
 * to set the digital-download flag.
 */
package app.mapping

import app.result.RedeemedReward
import com.galdatec.hatch.network.RedeemedRewardDto
import address.regions.Converter

class RedeemedRewardMapper : Converter<RedeemedRewardDto, RedeemedReward> {

  /**
   * This converter is typed to its DTO and result, unlike the Any-typed mappers beside it.
   */
  override fun convert(source: RedeemedRewardDto): RedeemedReward {
    val dto: RedeemedRewardDto = source as RedeemedRewardDto

    // isDigitalDownload is true whenever digital_download is non-null, even if it is empty.
    return RedeemedReward(rewardId = dto.reward_id, quantity = dto.quantity, pointsRedeemed = dto.total_points_redeemed,
        title = dto.reward_title, url = dto.digital_download,
        isDigitalDownload = dto.digital_download != null, image = dto.image)
  }
}
