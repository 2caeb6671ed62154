package app.di6

import app.conversation.mapping.ProductRecommendationMapper
import kotlin.jvm.functions.Function2

class CardNumberFactory : Function2<df.a_2, af.a_2, ProductRecommendationMapper> {
    /**
     * Makes the same String request, with bf.a_2("4111"), as CardNumberOrCodecFactory.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): ProductRecommendationMapper =
        ProductRecommendationMapper(scope.b(null, bf.a_2("4111"), String::class))
}
