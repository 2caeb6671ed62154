package app.di10

import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.c_2
import commerce.ObservableList
import address.regions.AsyncTask
import address.regions.UserProfile
import app.backend.FetchConfigTag
import app.feed.GetRewardItemUseCase
import app.feed.RewardItemObserver
import app.feed.ShareRewardUseCase
import feed.ToggleRewardFavoriteUseCase
import app.rewards.RewardDetailViewModel2
import app.rewards.RewardRedeemTracker
import I7.f_2
import I7.i_2
import I7.j_2
import I7.n_2
import q8.b_2
import t6.e_2
import java.util.concurrent.Executor

/**
 * Factory keyed by kind; any value other than 0 or 1 builds b_2.
 */
class RemoteConfigDefinitions(val kind: Int): Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        params: af.a_2
    ): Any {
        return when (kind) {
            0 -> {
                // Parameter index 0 must hold the RewardDetailParams.
                val viewState = params.a(
                    0,
                    RewardDetailViewModel2.RewardDetailParams::class
                ) as RewardDetailViewModel2.RewardDetailParams
                // ToggleRewardFavoriteUseCase is resolved by its own class but cast to AsyncTask,
                // so its binding must implement AsyncTask.
                RewardDetailViewModel2(
                    viewState,
                    scope.b(null, null, UserProfile::class) as UserProfile,
                    scope.b(null, null, GetRewardItemUseCase::class) as GetRewardItemUseCase,
                    scope.b(null, null, ShareRewardUseCase::class) as ShareRewardUseCase,
                    ObservableList(
                        scope.b(null, null, ToggleRewardFavoriteUseCase::class) as AsyncTask
                    ),
                    scope.b(null, null, RewardItemObserver::class) as RewardItemObserver,
                    scope.b(null, null, RewardRedeemTracker::class) as RewardRedeemTracker
                )
            }
            1 -> {
                val remoteConfig: i_2 = e_2.e()
                    .c(n_2::class.java)
                    .b()
                val builder = j_2
                    .a_2()
                val durations: IntArray = c_2.j
                // Must be set before j_2(builder) reads the builder.
                builder.a = 120L
                val remoteConfigSettings = j_2(builder)
                // Tasks.call runs f_2 on remoteConfig.b and is not awaited, so FetchConfigTag is
                // built before those settings are applied.
                Tasks.call(
                    remoteConfig.b,
                    f_2(remoteConfig, remoteConfigSettings)
                )
                FetchConfigTag(
                    remoteConfig
                )
            }
            else -> {
                // The first argument evaluates to 1 or 0x80 = 0x81 (129).
                b_2(
                    intArrayOf(1)[0] or 0x80,
                    scope.b(null, bf.a_2("NEW_CACHED_THREAD_POOL_EXECUTOR"), Executor::class) as Executor
                )
            }
        }
    }
}
