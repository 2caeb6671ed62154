package app.di6

import app.account.UserSessionStore
import app.activities.ActivityMapper
import app.activities.ActivityMapper2
import app.backend.AuthRepository
import app.chat.TwilioClientInitializer
import app.checkin2.RetryQueue
import app.content.loader.ContentLoader
import app.content.loader.RewardContentLoader
import app.feed.RewardsMapper
import app.profile2.LogoutUseCase
import com.galdatec.hatch.AppEvents
import midelio.auth.MideLioCredentials
import kotlin.jvm.functions.Function2
import product.CardNumberCodec

/** Several dependency factories in one class; [variant] selects the one that is built. */
class PricingOrStoreFactory(@JvmField val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    /**
     * AuthRepository here is app.backend's and LogoutUseCase is app.profile2's. Other files in
     * this package import different classes with the same simple names.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): Any = when (variant) {
        // Six positional dependencies, including both ActivityMapper and ActivityMapper2. Keep the
        // scope.b calls in ContentLoader's parameter order.
        0 -> ContentLoader(
            scope.b(null, null, RetryQueue::class),
            scope.b(null, null, RewardsMapper::class),
            scope.b(null, null, ActivityMapper::class),
            scope.b(null, null, ActivityMapper2::class),
            scope.b(null, null, CardNumberCodec::class),
            scope.b(null, null, RewardContentLoader::class)
        )
        else -> LogoutUseCase(
            scope.b(null, null, UserSessionStore::class),
            scope.b(null, null, AuthRepository::class),
            scope.b(null, null, MideLioCredentials::class),
            scope.b(null, null, AppEvents::class),
            scope.b(null, null, TwilioClientInitializer::class)
        )
    }
}
