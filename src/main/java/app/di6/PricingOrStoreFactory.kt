package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.account.UserSessionStore
import app.activities.ActivityMapper
import app.activities.ActivityMapper2
import app.backend.AuthRepository
import app.chat.TwilioClientInitializer
import app.checkin2.RetryQueue
import app.content.loader.ContentLoader
import app.content.loader.RewardContentLoader
import app.feed.RewardsMapper
import app.country.LogoutUseCase
import com.galdatec.hatch.AppEvents
import midelio.auth.MideLioCredentials
import product.CardNumberCodec

/** Several dependency factories in one class; [variant] selects the one that is built. */
class PricingOrStoreFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * AuthRepository here is app.backend's and LogoutUseCase is app.country's. Other files in
     * this package import different classes with the same simple names.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        // Six positional dependencies, including both ActivityMapper and ActivityMapper2. Keep the
        // scope.get calls in ContentLoader's parameter order.
        0 -> ContentLoader(
            scope.get(RetryQueue::class, null, null),
            scope.get(RewardsMapper::class, null, null),
            scope.get(ActivityMapper::class, null, null),
            scope.get(ActivityMapper2::class, null, null),
            scope.get(CardNumberCodec::class, null, null),
            scope.get(RewardContentLoader::class, null, null)
        )
        else -> LogoutUseCase(
            scope.get(UserSessionStore::class, null, null),
            scope.get(MideLioCredentials::class, null, null),
            scope.get(AuthRepository::class, null, null),
            scope.get(AppEvents::class, null, null),
            scope.get(TwilioClientInitializer::class, null, null)
        )
    }
}
