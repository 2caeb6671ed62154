package app.di5

import address.regions.DeepLinkParser
import app.mapper.DetailsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 builds the DetailsMapper, any other kind a new
 * DeepLinkParser.
 */
class ContextServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            1 -> DetailsMapper()
            else -> DeepLinkParser()
        }
    }
}
