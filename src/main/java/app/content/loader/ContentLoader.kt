/*
 * Turns home-feed placements into feed items, keyed by the placement each came from, and has side
 * effects along the way. loadContent keeps only static placements that have card content and makes
 * three passes over them. Promo placements are saved to the database and become promo cards. Store
 * placements are registered in the store source's callbacks list and become promo content cards.
 * Every placement also gets an awareness entry, which may be empty, before the three maps are
 * merged.
 */
package app.content.loader

import app.checkout.models.PlacementType
import app.database.stores.StoreWriteAction
import app.feed3.FeedItem
import app.graphql.GetHomeFeedDataQuery.GetHomeFeedDatum
import database.DatabaseHolder
import app.store3.PromoData
import app.store3.StoreDetails
import campaign.SourceCampaignInfo
import com.galdatec.hatch.persistence.entity.PromoDetailEntity
import feed.items.PromoFeedItem
import address.regions.AppError
import address.regions.Either
import promo.PromoSource
import repository.BaseRepository
import store.StoreSource

class ContentLoader(
    private val promoSource: PromoSource,
    private val storeSource: StoreSource
) : BaseRepository() {

    /**
     * Every path in this code returns Right, so an exception from the database write leaves the
     * function instead of becoming a Left. Results are keyed by the placement itself, so equal
     * placements share one key and keep the last one's value, but each of them still runs its side
     * effects.
     */
    suspend fun loadContent(items: List<GetHomeFeedDatum>): Either<AppError, Map<GetHomeFeedDatum, List<FeedItem>>> {
        // Placements that are not static or have no card content never appear in the result, not
        // even with an empty list.
        val staticItems = items.filter { it.type == PlacementType.STATIC && it.staticContent?.cardContent != null }

        // Process Promos
        val promoResult = staticItems.filter { it.campaignCategory == "Promo" }
            .associateWith { item ->
                val campaignInfo = SourceCampaignInfo(item.campaignName, item.campaignId, item.campaignCategory)
                // Buttons with blank data are dropped, and a null button list counts as empty, so
                // such cards get an empty button list.
                val buttons = item.staticContent?.cardContent?.buttons.orEmpty().mapNotNull {
                    if (it.btnData.isBlank()) null else PromoData.PromoDetailButton(
                        it.btnId, it.btnTitle, it.btnData, it.btnType, it.btnStyle, it.btnEventName
                    )
                }
                val promoData = PromoData(
                    id = item.campaignId.toString(),
                    title = item.staticContent?.cardContent?.title ?: "",
                    description = item.staticContent?.cardContent?.description ?: "",
                    firebaseStorageImagePath = item.staticContent?.cardContent?.firebaseStorageImagePath ?: "",
                    shareUrl = item.staticContent?.cardContent?.shareUrl ?: "",
                    eventName = item.staticContent?.cardContent?.eventName ?: "",
                    templateId = item.templateId,
                    buttons = buttons
                )
                // Save to DB
                val entity: PromoDetailEntity = promoSource.promoDetailStoreRegistry.entityMapper.toEntity(promoData)
                // The write happens while the map is built, so each promo placement is saved on
                // every call, before any result is returned.
                DatabaseHolder.mainDatabaseBox.runInTx(StoreWriteAction(entity))

                listOf(
                    PromoFeedItem(
                        id = item.campaignId.toString(),
                        title = promoData.title,
                        imageLink = promoData.firebaseStorageImagePath,
                        sourceCampaignInfo = campaignInfo,
                        helpText = item.helpText
                    )
                )
            }

        // Process Stores
        val storeResult = staticItems.filter { it.campaignCategory == "Store" }
            .associateWith { item ->
                val contentActiveStoreRegistry = storeSource.clearingRegistry
                val buttons = item.staticContent?.cardContent?.buttons.orEmpty().mapNotNull {
                    if (it.btnData.isBlank()) null else StoreDetails.StoreDetailButton(
                        it.btnId, it.btnTitle, it.btnData, it.btnType, it.btnStyle, it.btnEventName
                    )
                }
                val storeDetails = StoreDetails(
                    id = item.campaignId.toString(),
                    title = item.staticContent?.cardContent?.title ?: "",
                    description = item.staticContent?.cardContent?.description ?: "",
                    imgUrl = item.staticContent?.cardContent?.firebaseStorageImagePath ?: "",
                    shareUrl = item.staticContent?.cardContent?.shareUrl ?: "",
                    actionUrl = item.staticContent?.cardContent?.eventName ?: "",
                    templateId = item.templateId,
                    buttons = buttons
                )
                // contains compares with equals, so a StoreDetails equal to one already in the
                // list is not added again on later calls.
                if (!contentActiveStoreRegistry.callbacks.contains(storeDetails)) {
                    contentActiveStoreRegistry.callbacks.add(storeDetails)
                }

                val campaignInfo = SourceCampaignInfo(item.campaignName, item.campaignId, item.campaignCategory)
                listOf(
                    feed.items.PromoContent(
                        id = storeDetails.id,
                        title = storeDetails.title,
                        promoImageUrl = storeDetails.imgUrl,
                        sourceCampaignInfo = campaignInfo,
                        helpText = item.helpText
                    )
                )
            }

        // Process Awareness
        val awarenessResult = staticItems.associateWith { item ->
            if (item.campaignCategory == "Stash Awareness") {
                // The awareness title is the placement's help text. Example: static placements A
                // (Promo), B (Store), C (Stash Awareness) and D (any other category) end with a
                // promo card for A, a store card for B, an awareness card for C and an empty list
                // for D.
                feed.items.AwarenessContent(id = item.campaignId.toString(), title = item.helpText)
            } else null
        }.mapValues { listOfNotNull(it.value) }

        // Every static item gets an entry; promo and store results replace the awareness ones
        return Either.Right(awarenessResult + promoResult + storeResult)
    }
}
