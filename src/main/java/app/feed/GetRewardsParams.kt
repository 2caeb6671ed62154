/*
 * Options for one rewards fetch: refresh, filters, sort order, optional single item.
 */
package app.feed

data class GetRewardsParams(
    val forcedRefresh: Boolean = false,
    val filters: List<ItemModel> = emptyList(),
    val sorting: RewardSorting = RewardSorting.NEWEST,
    val singleItemId: String? = null
)
