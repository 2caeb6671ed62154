/*
 * Opens the promo detail box from the main database once, on first use of the object.
 */
package app.database.stores

import database.DatabaseHolder
import com.galdatec.hatch.persistence.entity.PromoDetailEntity
import io.objectbox.Box
import org.koin.core.component.KoinComponent

object PromoDetailStore : KoinComponent {
    val promoDetailBox: Box<PromoDetailEntity> =
        DatabaseHolder.mainDatabaseBox.boxFor(PromoDetailEntity::class.java)
}
