package app.recommendations

import campaign.SourceCampaignInfo

/**
 * The content of a category feed, as its loader gives it: its [items], all of one [type]. The
 * page's binding shows a commerce child's [Child.value] as a price, a reward's as points and an
 * earn activity's as a point label.
 */
class ColorItem(val type: Type, val items: List<Child>) {

    enum class Type { COMMERCE, REWARD, EARN }

    /** One card of the feed; a commerce card also carries its campaign and its product group. */
    class Child(
        val id: String,
        val title: String,
        val value: Number?,
        val imageUrl: String?,
        val description: SourceCampaignInfo? = null,
        val footnote: String? = null,
    )
}
