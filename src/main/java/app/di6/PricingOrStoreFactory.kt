package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.account.UserSessionStore
import app.backend.AuthRepository
import app.chat.TwilioClientInitializer
import app.checkin2.RetryQueue
import app.country.LogoutUseCase
import app.product.GetHomeFeedItems
import com.galdatec.hatch.AppEvents
import midelio.auth.MideLioCredentials

/** Several dependency factories in one class; [variant] selects the one that is built. */
class PricingOrStoreFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * AuthRepository here is app.backend's and LogoutUseCase is app.country's. Other files in
     * this package import different classes with the same simple names.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        // The home feed's loader, which the first commit named ContentLoader with six lookups (the
        // mappers and the static content beside the feed data); GetHomeFeedItems maps the feed data
        // through ActivityMapper's and RewardsMapper's own functions.
        0 -> GetHomeFeedItems(scope.get(RetryQueue::class, null, null))
        else -> LogoutUseCase(
            scope.get(UserSessionStore::class, null, null),
            scope.get(MideLioCredentials::class, null, null),
            scope.get(AuthRepository::class, null, null),
            scope.get(AppEvents::class, null, null),
            scope.get(TwilioClientInitializer::class, null, null)
        )
    }
}
