/*
 * Resolves a qualified String from the scope and wraps it in a new ProductRecommendationMapper.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.conversation.mapping.ProductRecommendationMapper

/**
 * Only the qualifier sets this lookup apart from the unqualified ones elsewhere, so a String
 * registered without StringQualifier("4111") is not matched.
 */
class CardNumberFactory : Function2<Scope, ParametersHolder, ProductRecommendationMapper> {
    /**
     * Makes the same String request, with StringQualifier("4111"), as CardNumberOrCodecFactory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductRecommendationMapper =
        ProductRecommendationMapper(scope.get(String::class, StringQualifier("4111"), null))
}
