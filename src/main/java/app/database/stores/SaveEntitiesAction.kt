package app.database.stores

import com.galdatec.hatch.persistence.entity.FavoriteEntity

/**
 * The write of FavoriteRepository.syncFavorites, run in one transaction: type 0 makes the wishlist
 * just fetched from the server take the place of the stored favourites.
 */
class SaveEntitiesAction(
    private val data: Any?,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val favorites = data as List<FavoriteEntity>
                FavoriteStore.favoriteBox.removeAll()
                FavoriteStore.favoriteBox.put(favorites)
            }
        }
    }
}
