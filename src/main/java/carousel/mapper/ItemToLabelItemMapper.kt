/*
 * Builds a RewardTypeFilter from a label item key's raw text; any other input makes the cast
 * throw.
 */
package carousel.mapper

import app.feed.RewardTypeFilter
import app.rewards.ItemKey
import address.regions.Converter

object ItemToLabelItemMapper : Converter<Any?, Any?> {
    override fun convert(input: Any?): Any? {
        return RewardTypeFilter((input as ItemKey.LabelItemKey).label.rawText)
    }
}
