/*
 * Turns an EarnTypeFilter into a label section key whose text is the filter's name with its first
 * character upper-cased, so earn becomes Earn.
 */
package carousel.mapper

import app.activities.EarnTypeFilter
import app.commerce.SectionKey
import app.ui.TextValue
import address.regions.Converter

object TitleCaseLabelMapper : Converter<Any?, Any?> {
    override fun convert(input: Any?): Any? {
        val name = (input as EarnTypeFilter).name.replaceFirstChar { it.toString().uppercase() }

        return SectionKey.LabelSectionKey(TextValue.Raw(name))
    }
}
