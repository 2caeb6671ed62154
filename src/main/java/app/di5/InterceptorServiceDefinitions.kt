package app.di5

import address.regions.DeepLinkResolver
import analytics.recommendations.ProductRepository
import app.country.LogoutUseCase
import app.network.api.AccountApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import product.SizeFetcher

/**
 * Definition keyed by kind: kind 1 builds the SizeFetcher, any other kind the DeepLinkResolver,
 * whose web domain is the config string under "4701".
 */
class InterceptorServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            1 -> SizeFetcher(
                scope.get(ProductRepository::class, null, null) as ProductRepository,
                scope.get(LogoutUseCase::class, null, null) as LogoutUseCase
            )
            else -> DeepLinkResolver(
                scope.get(String::class, StringQualifier("4701"), null) as String,
                scope.get(AccountApi::class, null, null) as AccountApi
            )
        }
    }
}
