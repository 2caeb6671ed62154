/*
 * Builds an EarnTypeFilter from a label section key's raw text; any other input makes the cast
 * throw.
 */
package carousel.mapper

import app.activities.EarnTypeFilter
import app.commerce.SectionKey
import address.regions.Converter

object LabelToSectionMapper : Converter<Any?, Any?> {
    override fun convert(input: Any?): Any? {
        return EarnTypeFilter((input as SectionKey.LabelSectionKey).label.rawText)
    }
}
