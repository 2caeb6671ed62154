package app.di5

import address.regions.DefaultRule
import app.activities.StashApiTokenRefAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 builds a StashApiTokenRefAdapter, any other kind the
 * DefaultRule that the app module shares as its Rule.
 */
class StoreServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            1 -> StashApiTokenRefAdapter()
            else -> DefaultRule()
        }
    }
}
