package promo

import app.conversation.mapping.PromoDetailDtoMapper
import app.store3.PromoData
import com.galdatec.hatch.persistence.entity.PromoDetailEntity

/**
 * The promo side of the home feed's static content. ContentLoader turns each promo card into the
 * PromoDetailEntity that the promo detail screen reads back (app.promo.PromoDetailStore) through
 * [promoDetailStoreRegistry].
 */
class PromoSource {
    val promoDetailStoreRegistry = PromoDetailStoreRegistry()

    class PromoDetailStoreRegistry {
        val entityMapper = EntityMapper()
    }

    /** PromoData into its entity, through the project's PromoDetailDtoMapper. */
    class EntityMapper {
        private val mapper = PromoDetailDtoMapper()

        fun toEntity(promo: PromoData): PromoDetailEntity = mapper.convert(promo) as PromoDetailEntity
    }
}
