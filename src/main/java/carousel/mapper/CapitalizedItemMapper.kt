/*
 * Turns a RewardTypeFilter into a label item key whose text is the filter's name with its first
 * character upper-cased, so bonus becomes Bonus and an empty name stays empty.
 */
package carousel.mapper

import app.feed.RewardTypeFilter
import app.rewards.ItemKey
import app.ui.TextValue
import address.regions.Converter

object CapitalizedItemMapper : Converter<Any?, Any?> {
    override fun convert(input: Any?): Any? {
        val name = (input as RewardTypeFilter).name.replaceFirstChar { it.toString().uppercase() }

        return ItemKey.LabelItemKey(TextValue.Raw(name))
    }
}
