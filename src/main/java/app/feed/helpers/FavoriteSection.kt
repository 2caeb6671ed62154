package app.feed.helpers

/**
 * The screen a feed list belongs to. The tap handler (FeedItemClickHandler) names the section in
 * its selection tracking and takes the section's link as the source screen of every detail screen
 * it opens.
 */
enum class FavoriteSection {
    HOME,
    REWARD_FEED,
    EARN_FEED,
    COMMERCE_FEED,
    FAV_PRODUCTS,
    FAV_REWARDS,
    FAV_ACTIVITIES
}
