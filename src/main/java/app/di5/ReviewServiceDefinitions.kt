/*
 * Gives Koin either a GetActivityByIdUseCase or a UriLiveDataHolder, selected by the constructor's
 * kind; the params holder is ignored.
 */
package app.di5

import app.activities.GetActivityByIdUseCase
import app.activities.NetworkErrorMapper
import app.activity.ActivityCache
import app.activity.ActivityRepository2
import app.mapper.AvailabilityMapper
import app.mapper.ProductDetailMapper
import app.ui.UriLiveDataHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 builds the GetActivityByIdUseCase, any other kind a new
 * UriLiveDataHolder.
 */
class ReviewServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            // The five collaborators are looked up by type alone, in the order the use case's
            // constructor takes them. They are resolved again on each invocation, so whether two
            // use cases share an instance depends on how that type is registered in the scope.
            1 -> GetActivityByIdUseCase(
                scope.get(ActivityCache::class, null, null) as ActivityCache,
                scope.get(ActivityRepository2::class, null, null) as ActivityRepository2,
                scope.get(ProductDetailMapper::class, null, null) as ProductDetailMapper,
                scope.get(NetworkErrorMapper::class, null, null) as NetworkErrorMapper,
                scope.get(AvailabilityMapper::class, null, null) as AvailabilityMapper
            )
            else -> UriLiveDataHolder()
        }
    }
}
