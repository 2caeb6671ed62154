/*
 * Reads cached promo details from an ObjectBox box. A listener registered at construction empties
 * that box whenever the app is reset. findPromo queries by promo id, takes the first match, closes
 * the query and maps the entity to PromoData.
 */
package app.promo

import app.conversation.mapping.PromoDetailDtoMapper
import app.conversation.mapping.PromoDetailEntityMapper
import app.database.stores.PromoDetailStore as PromoDetailDao
import app.store3.PromoData
import com.galdatec.hatch.AppEvents
import com.galdatec.hatch.persistence.entity.PromoDetailEntity
import com.galdatec.hatch.persistence.entity.PromoDetailEntityInfo
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

class PromoDetailStore(
    appEvents: AppEvents,
    private val promoDetailStore: PromoDetailDao,
    private val promoDetailDtoMapper: PromoDetailDtoMapper,
    private val promoDetailEntityMapper: PromoDetailEntityMapper
) {
    /**
     * Each instance adds its own listener. Its onStart and onStop do nothing.
     */
    init {
        appEvents.addListener(object : AppEvents.AppStateListener {
            override fun onReset() {
                promoDetailStore.promoDetailBox.removeAll()
            }

            override fun onStart() {
            }

            override fun onStop() {
            }
        })
    }

    fun findPromo(promoId: String): PromoData? {
        val builder: QueryBuilder<PromoDetailEntity> = promoDetailStore.promoDetailBox.query()
        builder.equal(PromoDetailEntityInfo.promoIdProperty, promoId)
        val query: Query<PromoDetailEntity> = builder.build()
        // The finally block closes the query even if findFirst throws. With several entities
        // sharing an id, only the first is used.
        val result = try { query.findFirst() } finally { query.close() }

        return if (result != null) {
            promoDetailEntityMapper.convert(result) as PromoData
        } else {
            // An id with no stored entity yields null.
            null
        }
    }
}
