package app.di6

import app.conversation.mapping.PromoDetailMapper
import app.promo.PromoDetailStore
import kotlin.jvm.functions.Function2
import promotions.PromoDetailLoader

class SessionFactory : Function2<df.a_2, af.a_2, PromoDetailLoader> {
    /**
     * PromoDetailLoader receives PromoDetailStore first, then PromoDetailMapper. The arguments are
     * positional.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): PromoDetailLoader = PromoDetailLoader(
        scope.b(null, null, PromoDetailStore::class),
        scope.b(null, null, PromoDetailMapper::class)
    )
}
