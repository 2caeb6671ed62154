/*
 * Builds, for Koin, either an ActivityCompletionChecker wired to four by-type scope lookups or a
 * HostNavigator that needs nothing, picked by the kind given at construction.
 */
package app.di5

import address.regions.UserProfile
import app.activities.ActivityCompletionChecker
import app.activity.ActivityCache
import app.activity.ActivityRepository2
import app.country.RefreshProfileUseCase
import app.host.HostNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 builds the ActivityCompletionChecker, any other kind a new
 * HostNavigator.
 */
class RepositoryServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            // Any kind other than 1, including 0 or a negative value, takes the HostNavigator
            // branch. The four unqualified lookups run only for kind 1.
            1 -> ActivityCompletionChecker(
                scope.get(ActivityRepository2::class, null, null) as ActivityRepository2,
                scope.get(ActivityCache::class, null, null) as ActivityCache,
                scope.get(RefreshProfileUseCase::class, null, null) as RefreshProfileUseCase,
                scope.get(UserProfile::class, null, null) as UserProfile
            )
            else -> HostNavigator()
        }
    }
}
