/*
 * Carries one promo card for the feed, with a non-null imageLink and an optional Firebase Storage
 * reference for the image.
 */
package feed.items

import app.feed3.FeedItem
import app.feed3.FeedItem2
import app.feed3.FeedItemType
import app.feed3.HasImageLink
import campaign.SourceCampaignInfo
import com.google.firebase.storage.StorageReference

/**
 * Promo feed item.
 */
data class PromoFeedItem(
        override val id: String,
        override val title: String,
        override val imageLink: String,
        override val sourceCampaignInfo: SourceCampaignInfo?,
        val helpText: String?,
        val firebaseImage: StorageReference? = null
) : FeedItem2, FeedItem, HasImageLink {
        /**
         * Always PROMO_CARD; being a body property, it takes no part in data-class equality or
         * copy.
         */
        override val type: FeedItemType = FeedItemType.PROMO_CARD
}
