/*
 * Opens the favorites box from the main database once, on first use of the object.
 */
package app.database.stores

import database.DatabaseHolder
import com.galdatec.hatch.persistence.entity.FavoriteEntity
import io.objectbox.Box
import org.koin.core.component.KoinComponent

object FavoriteStore : KoinComponent {
    val favoriteBox: Box<FavoriteEntity> =
        DatabaseHolder.mainDatabaseBox.boxFor(FavoriteEntity::class.java)
}
