/*
 * Turns a map entry keyed by an ItemKeyBase into an ItemModel by sending each kind of key to its
 * own converter.
 */
package carousel.mapper

import app.feed.ItemModel
import app.rewards.ItemKey

class SectionKeyMapper : (Map.Entry<*, *>) -> ItemModel {
    override fun invoke(p1: Map.Entry<*, *>): ItemModel {
        // The converters return Any?, so each result is cast back to ItemModel; a key that is not
        // an ItemKeyBase, or a result that is not an ItemModel, throws.
        return when (val t = p1.key as ItemKey.ItemKeyBase) {
            is ItemKey.CategoryKey -> {
                ActivitySortOption.convert(t) as ItemModel
            }

            is ItemKey.LabelItemKey -> {
                ItemToLabelItemMapper.convert(t) as ItemModel
            }

            is ItemKey.PeriodKind -> {
                TimePeriodMapper.convert(t) as ItemModel
            }

            is ItemKey.StatusKind -> {
                RedeemStatusMapper.convert(t) as ItemModel
            }
        }
    }
}
