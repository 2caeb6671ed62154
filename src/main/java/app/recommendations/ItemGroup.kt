package app.recommendations

import campaign.SourceCampaignInfo

/**
 * Items of one kind, as the favourite loaders group them and a category feed's page
 * (CardCarouselBinding) shows them: a commerce item's value as a price, a reward's as points and
 * an activity's as a point label.
 */
class ItemGroup(val type: ItemType, val items: List<Item>) {
    enum class ItemType { COMMERCE, REWARD, ACTIVITY }

    /** One item of the group; a commerce item also carries its campaign and its product group. */
    class Item(
        val id: String,
        val title: String,
        val value: Number?,
        val imageUrl: String?,
        val description: SourceCampaignInfo? = null,
        val footnote: String? = null,
    )
}
