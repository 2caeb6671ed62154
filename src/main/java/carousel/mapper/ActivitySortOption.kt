package carousel.mapper

import address.regions.Converter
import app.feed.RewardPointRangeFilter
import app.rewards.ItemKey

/** SectionKeyMapper's converter of a points range choice into the use case's filter. */
object ActivitySortOption : Converter<Any?, Any?> {
    override fun convert(input: Any?): Any? {
        val range = input as ItemKey.CategoryKey
        return RewardPointRangeFilter(range.min, range.max)
    }
}
