package app.di5

import app.conversation.mapping.SortedProductMapper
import app.host.OwnIdSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 builds the SortedProductMapper, any other kind the
 * OwnIdSettings.
 */
class ClientServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            1 -> SortedProductMapper()
            else -> OwnIdSettings()
        }
    }
}
