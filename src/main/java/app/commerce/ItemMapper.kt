/*
 * Maps an EarnTypeFilter through TitleCaseLabelMapper and casts the result to LabelSectionKey,
 * throwing if it is another type.
 */
package app.commerce

import app.activities.EarnTypeFilter
import carousel.mapper.TitleCaseLabelMapper

internal class ItemMapper : Function1<EarnTypeFilter, SectionKey.LabelSectionKey> {
    override fun invoke(it: EarnTypeFilter): SectionKey.LabelSectionKey = TitleCaseLabelMapper.map(it) as SectionKey.LabelSectionKey
}
