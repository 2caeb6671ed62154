/*
 * Picks what to build from its kind number when invoked. It reads only the scope and never the
 * request's parameters. Every kind other than 1, including 0 or a negative, gets the same
 * HostLauncher branch.
 */
package app.di5

import address.regions.UserProfile
import app.activities.ActivityCompletionChecker
import app.activities.RedeemUseCase
import app.activity.ActivityRepository
import app.activity.ActivityRepository2
import app.host.HostLauncher
import app.mapper.ErrorResultMapper
import errormapping.ResultErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 builds the RedeemUseCase from six scope lookups, any other
 * kind the HostLauncher.
 */
class ContentServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            // The six lookups are unqualified and run only when the kind is 1, so a missing
            // registration of any of those types fails here. The arguments are positional and must
            // match the order of RedeemUseCase's constructor.
            1 -> RedeemUseCase(
                scope.get(ActivityRepository2::class, null, null) as ActivityRepository2,
                scope.get(ActivityRepository::class, null, null) as ActivityRepository,
                scope.get(UserProfile::class, null, null) as UserProfile,
                scope.get(ActivityCompletionChecker::class, null, null) as ActivityCompletionChecker,
                scope.get(ResultErrorMapper::class, null, null) as ResultErrorMapper,
                scope.get(ErrorResultMapper::class, null, null) as ErrorResultMapper
            )
            else -> HostLauncher()
        }
    }
}
