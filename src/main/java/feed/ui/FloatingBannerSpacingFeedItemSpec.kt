/*
 * Holds a spacing position and banner type, defaulting to position 0 and the favourite-store
 * floating banner.
 */
package feed.ui

import app.feed3.FeedItemType

data class FloatingBannerSpacingFeedItemSpec(
    val spacingPosition: Int = 0,
    val bannerType: FeedItemType = FeedItemType.FLOATING_BANNER_MY_FAVORITE_STORE,
)
