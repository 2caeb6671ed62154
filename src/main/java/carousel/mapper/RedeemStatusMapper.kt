/*
 * Maps the REDEEMABLE status key to RedeemStatus.REDEEMABLE; input that is not a StatusKind makes
 * the cast throw.
 */
package carousel.mapper

import app.feed.RedeemStatus
import app.rewards.ItemKey
import address.regions.Converter

object RedeemStatusMapper : Converter<Any?, Any?> {
    override fun convert(input: Any?): Any? {
        return when (input as ItemKey.StatusKind) {
            ItemKey.StatusKind.REDEEMABLE -> RedeemStatus.REDEEMABLE
        }
    }
}
