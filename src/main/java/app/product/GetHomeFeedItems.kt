package app.product

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.activities.ActivityMapper
import app.catalog.ActivityQuery
import app.checkin2.RetryQueue
import app.feed.RewardsMapper
import app.feed3.FeedItem
import app.feed3.TitleFeedItem
import app.graphql.GetHomeFeedDataQuery.GetHomeFeedDatum
import campaign.SourceCampaignInfo
import feed.items.CommerceFeedItem
import feed.items.PromoFeedItem

/**
 * The home feed's items (HomeViewModel.feedItemsUseCase), from the servers' home feed data
 * (RetryQueue: the cached data unless the query forces a refresh). Each campaign of the home feed
 * is a section in rank order: its name as the title, then its cards, that is a promo's card, a
 * commerce campaign's products, an earn campaign's activities (ActivityMapper) and a reward
 * campaign's rewards (RewardsMapper). A campaign without cards gives no section.
 */
class GetHomeFeedItems(
    private val repository: RetryQueue,
) : AsyncTask<List<FeedItem>, ActivityQuery>() {

    override suspend fun fetch(params: ActivityQuery): Either<AppError, List<FeedItem>> {
        val data = when (val result = repository.sync(params.forcedRefresh)) {
            is Either.Left -> return result
            is Either.Right -> result.value.filterIsInstance<GetHomeFeedDatum>()
        }
        val campaigns = data.filter { "home" in it.feeds }.sortedBy { it.rank }
        val activities = ActivityMapper.toActivityMap(ActivityMapper.filterEarnActivities(campaigns))
        val rewards = RewardsMapper.groupOffers(ArrayList(campaigns.filter { it.campaignCategory == "Reward" }))
        return Either.Right(campaigns.flatMap { campaign ->
            val cards: List<FeedItem> = when (campaign.campaignCategory) {
                "Promo" -> listOfNotNull(campaign.staticContent?.cardContent?.let { card ->
                    PromoFeedItem(
                        id = campaign.campaignId.toString(),
                        title = card.titleCopy ?: campaign.campaignName,
                        imageLink = card.imageUrl,
                        sourceCampaignInfo = SourceCampaignInfo(campaign.campaignName, campaign.campaignId, campaign.campaignCategory),
                        helpText = campaign.helpText,
                    )
                })
                "Earn" -> activities[campaign].orEmpty()
                "Reward" -> rewards[campaign].orEmpty()
                else -> campaign.products.orEmpty().map { product ->
                    CommerceFeedItem(
                        id = product.sku,
                        title = product.name,
                        currentPrice = product.finalPrice.toFloatOrNull(),
                        imageLink = product.imageUrl,
                        helpText = campaign.helpText,
                        oldPrice = product.price.toFloatOrNull(),
                        brand = product.brand,
                        categoryPaths = product.categoryNames,
                        productGroupId = product.productGroupId.toString(),
                        productSku = product.sku,
                        productLink = product.productUrl,
                    )
                }
            }
            if (cards.isEmpty()) emptyList() else listOf(TitleFeedItem(campaign.campaignName)) + cards
        })
    }
}
