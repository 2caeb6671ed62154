package app.database.stores

import com.galdatec.hatch.persistence.entity.FavoriteEntityInfo

/**
 * The local side of FavoriteRepository.saveFavoriteCount, run in one transaction: once the server
 * has taken the wishlist item with this id out of the wishlist, the stored favourite that holds it
 * goes too.
 */
class SetCountAction(private val value: Int) : Runnable {
    override fun run() {
        FavoriteStore.favoriteBox.query()
            .equal(FavoriteEntityInfo.wishlistItemIdProperty, value.toLong())
            .build()
            .use { it.remove() }
    }
}
