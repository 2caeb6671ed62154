package app.feed3

/**
 * The kinds of feed rows. [value] is the adapter view type of the search result rows (the same
 * numbers as app.feed2.FeedItem's types); [id] is the view type of the home feed rows in
 * app.feed2.FeedAdapter (-1 for a kind that adapter does not show).
 */
enum class FeedItemType(val value: Int, val id: Int = -1) {
    NO_RESULT_FOR_STORE_SUGGESTION(0),
    COMMERCE_FEED_ITEM(1),
    SUGGESTION_FOR_PROFILE(2),
    NO_RESULT_HEADER(3),
    SUGGESTION_SECTION_TITLE(4, 7),
    PRODUCT_CAROUSEL(5),
    NO_RESULT_STATUS(6),
    SUGGESTION_FOR_PAYMENT(7),
    NO_RESULT_FOR_PROFILE(8),
    PRODUCT_RESULT_HEADER_ITEM(9),
    COMMERCE_CARD(10, 0),
    REWARD_CARD(11, 1),
    EARN_CARD(12, 2),
    PROMO_CARD(13, 4),
    CAROUSEL(14),
    SURVEY(15),
    FAQ(16),
    STASH_WELCOME(17, 5),
    FLOATING_BANNER_GALDATEC_STORE(18, 15),
    FLOATING_BANNER_CHOOSE_MY_STORE(19, 14),
    FLOATING_BANNER_MY_FAVORITE_STORE(20, 13),
    DeepLink(21),
    ItemDetail(22),
    Pick(23, 3),
    GreenAccount(24)
}
