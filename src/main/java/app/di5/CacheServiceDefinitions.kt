package app.di5

import address.regions.RootDetector
import android.content.Context
import app.host.OwnIdSettings
import app.mapper.ProductEntity
import app.security.RootChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 builds the ProductEntity, any other kind the RootDetector on a
 * RootChecker of the application context.
 */
class CacheServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            1 -> ProductEntity()
            else -> RootDetector(
                RootChecker(scope.get(Context::class, null, null) as Context),
                scope.get(OwnIdSettings::class, null, null) as OwnIdSettings
            )
        }
    }
}
