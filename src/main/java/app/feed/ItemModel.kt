package app.feed

/**
 * A filter a reward list can be narrowed by, such as a RewardTypeFilter.
 */
sealed interface ItemModel
