package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.account.AccountRepository
import app.account.IdentityToDtoMapper
import app.account.UserSessionStore
import app.activities.ActivityRepository
import app.activities.GetActivitiesUseCase
import app.activities.ActivityFilter as SurveyFilter
import app.country.CountriesFetcher
import app.mapper.ActivityConverter as ActivityFilter
import app.country.LogoutUseCase
import app.profile2.ProfileUpdater
import address.regions.UserProfile

/** Several dependency factories in one class; [variant] selects the one that is built. */
class BundleOrStatsFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The return type is Any, so callers must cast the result to GetActivitiesUseCase or
     * ProfileUpdater to match the variant this factory was built with.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        // Arguments are positional, so the scope.get calls must stay in the constructor's parameter
        // order. They run left to right before the constructor.
        0 -> GetActivitiesUseCase(
            scope.get(ActivityRepository::class, null, null),
            scope.get(SurveyFilter::class, null, null),
            scope.get(ActivityFilter::class, null, null)
        )
        else -> ProfileUpdater(
            scope.get(AccountRepository::class, null, null),
            scope.get(UserSessionStore::class, null, null),
            scope.get(UserProfile::class, null, null),
            scope.get(LogoutUseCase::class, null, null),
            scope.get(IdentityToDtoMapper::class, null, null),
            scope.get(CountriesFetcher::class, null, null)
        )
    }
}
