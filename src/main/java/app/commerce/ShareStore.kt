/*
 * Looks up a store card by id among the entries that storeSource's clearingRegistry holds and
 * builds the text that shares a card; both methods answer at once through their callback.
 */
package app.commerce

import android.util.Patterns
import address.regions.AppError
import address.regions.Either
import app.catalog.ShareResult
import app.conversation.mapping.SortedLocationMapper
import app.store3.CardData
import store.StoreSource

/**
 * The store cards that the home feed has read (StoreSource), by id, and the text that shares one.
 */
class ShareStore(private val storeSource: StoreSource) {

    fun fetchStore(id: String, onComplete: (Either<AppError, CardData>) -> Unit) {
        // The first entry with a matching id wins; no match gives NotFound.
        val store = storeSource.clearingRegistry.callbacks.firstOrNull { it.id == id }
        onComplete(if (store == null) Either.Left(AppError.NotFound) else Either.Right(SortedLocationMapper.toSortedLocations(store)))
    }

    fun share(card: CardData, onComplete: (Either<AppError, ShareResult>) -> Unit) {
        // Only a shareUrl that fully matches Patterns.WEB_URL succeeds, and it fills the message's
        // %s.
        onComplete(
            if (Patterns.WEB_URL.matcher(card.shareUrl).matches()) Either.Right(ShareResult(card.title, "Check this out %s".format(card.shareUrl)))
            else Either.Left(AppError.Unexpected)
        )
    }
}
