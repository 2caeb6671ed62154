/*
 * Maps each period key, week, month or three months, to the TimePeriod of the same name; input
 * that is not a PeriodKind makes the cast throw.
 */
package carousel.mapper

import app.feed.TimePeriod
import app.rewards.ItemKey
import address.regions.Converter

object TimePeriodMapper : Converter<Any?, Any?> {
    override fun convert(input: Any?): Any? {
        return when (input as ItemKey.PeriodKind) {
            ItemKey.PeriodKind.WEEK -> TimePeriod.WEEK
            ItemKey.PeriodKind.MONTH -> TimePeriod.MONTH
            ItemKey.PeriodKind.THREE_MONTHS -> TimePeriod.THREE_MONTHS
        }
    }
}
