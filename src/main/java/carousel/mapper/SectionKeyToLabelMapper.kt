/*
 * Turns a map entry keyed by a SectionKeyBase into an EarnTypeFilter, handling the label section
 * key through LabelToSectionMapper; any other key type makes the cast throw.
 */
package carousel.mapper

import app.activities.EarnTypeFilter
import app.commerce.SectionKey

class SectionKeyToLabelMapper : (Map.Entry<*, *>) -> EarnTypeFilter {
    override fun invoke(p1: Map.Entry<*, *>): EarnTypeFilter {
        return when (val key = p1.key as SectionKey.SectionKeyBase) {
            is SectionKey.LabelSectionKey -> {
                LabelToSectionMapper.convert(key) as EarnTypeFilter
            }
        }
    }
}
