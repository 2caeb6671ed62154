package promo

import app.model.PromoDetailButtonEntity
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

    /** The way back of app.conversation.mapping.PromoDetailEntityMapper: PromoData into its entity. */
    class EntityMapper {
        fun toEntity(promo: PromoData): PromoDetailEntity = PromoDetailEntity(
            promoId = promo.id,
            title = promo.title,
            description = promo.description,
            imageUrl = promo.firebaseStorageImagePath,
            shareUrl = promo.shareUrl,
            eventName = promo.eventName,
            templateId = promo.templateId,
            buttons = promo.buttons.map { button ->
                PromoDetailButtonEntity(
                    id = button.id,
                    title = button.title,
                    data = button.data,
                    type = button.type,
                    style = button.style,
                    eventName = button.eventName
                )
            }
        )
    }
}
