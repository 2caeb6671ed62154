package app.database.stores

import com.galdatec.hatch.persistence.entity.PromoDetailEntity
import com.galdatec.hatch.persistence.entity.PromoDetailEntityInfo

/**
 * Saves one promo of the home feed in one transaction: it takes the place of the stored promo with
 * the same promo id, so the promo detail screen reads the latest card.
 */
class StoreWriteAction(private val entity: PromoDetailEntity) : Runnable {
    override fun run() {
        PromoDetailStore.promoDetailBox.query()
            .equal(PromoDetailEntityInfo.promoIdProperty, entity.promoId)
            .build()
            .use { it.remove() }
        PromoDetailStore.promoDetailBox.put(entity)
    }
}
