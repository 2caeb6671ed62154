package promotions

import app.conversation.mapping.PromoDetailDtoMapper
import app.promo.PromoDetailStore

/**
 * The promo details' store with the mapper of their data (app.di6.SessionFactory builds it;
 * AppModule registers it as FeedItemSource).
 */
class PromoDetailLoader(
    val store: PromoDetailStore,
    val mapper: PromoDetailDtoMapper
)
