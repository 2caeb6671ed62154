package app.di6

import app.account.AccountRepository
import app.account.IdentityToDtoMapper
import app.account.UserSessionStore
import app.activities.ActivityRepository
import app.activities.GetActivitiesUseCase
import app.activities.SurveyFilter
import app.country.CountriesFetcher
import app.mapper.ActivityFilter
import app.profile2.LogoutUseCase
import app.profile2.ProfileUpdater
import address.regions.UserProfile
import kotlin.jvm.functions.Function2

/** Several dependency factories in one class; [variant] selects the one that is built. */
class BundleOrStatsFactory(@JvmField val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    /**
     * The return type is Any, so callers must cast the result to GetActivitiesUseCase or
     * ProfileUpdater to match the variant this factory was built with.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): Any = when (variant) {
        // Arguments are positional, so the scope.b calls must stay in the constructor's parameter
        // order. They run left to right before the constructor.
        0 -> GetActivitiesUseCase(
            scope.b(null, null, ActivityRepository::class),
            scope.b(null, null, SurveyFilter::class),
            scope.b(null, null, ActivityFilter::class)
        )
        else -> ProfileUpdater(
            scope.b(null, null, AccountRepository::class),
            scope.b(null, null, UserSessionStore::class),
            scope.b(null, null, UserProfile::class),
            scope.b(null, null, LogoutUseCase::class),
            scope.b(null, null, IdentityToDtoMapper::class),
            scope.b(null, null, CountriesFetcher::class)
        )
    }
}
