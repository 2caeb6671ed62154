package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.commerce.FavoriteToggleController
import address.regions.AsyncTask
import address.regions.UserProfile
import app.backend.FetchConfigTag
import app.feed.GetRewardItemUseCase
import app.feed.RewardItemObserver
import app.feed.ShareRewardUseCase
import app.feed.ToggleFavoriteUseCase as ToggleRewardFavoriteUseCase
import app.rewards.RewardDetailViewModel2
import app.rewards.RewardRedeemTracker
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.Executor

/**
 * Factory keyed by kind; any value other than 0 or 1 builds the BarcodeScannerOptions.
 */
class RemoteConfigDefinitions(val kind: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        return when (kind) {
            0 -> {
                // Parameter index 0 must hold the RewardDetailParams.
                val viewState = params.elementAt(
                    0,
                    RewardDetailViewModel2.Params::class
                ) as RewardDetailViewModel2.Params
                // ToggleRewardFavoriteUseCase (an AsyncTask) is resolved by its own class and handed
                // to the view model inside the favorite toggle controller.
                RewardDetailViewModel2(
                    viewState,
                    scope.get(UserProfile::class, null, null) as UserProfile,
                    scope.get(GetRewardItemUseCase::class, null, null) as GetRewardItemUseCase,
                    scope.get(RewardItemObserver::class, null, null) as RewardItemObserver,
                    FavoriteToggleController(
                        scope.get(ToggleRewardFavoriteUseCase::class, null, null) as ToggleRewardFavoriteUseCase
                    ),
                    scope.get(ShareRewardUseCase::class, null, null) as ShareRewardUseCase,
                    scope.get(RewardRedeemTracker::class, null, null) as RewardRedeemTracker
                )
            }
            1 -> {
                val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                val builder = FirebaseRemoteConfigSettings
                    .Builder()
                // Must be set before build() reads the builder.
                builder.setMinimumFetchIntervalInSeconds(120L)
                val remoteConfigSettings = builder.build()
                // The settings task is not awaited, so FetchConfigTag is
                // built before those settings are applied.
                remoteConfig.setConfigSettingsAsync(
                    remoteConfigSettings
                )
                // Remote Config's server cannot be reached here (the library fetches from Google's
                // host): the values that it would hand come from the settings
                // "firebase.remoteconfig.<key>", when any are given.
                val given = System.getProperties().stringPropertyNames().filter { it.startsWith("firebase.remoteconfig.") }
                if (given.isNotEmpty()) remoteConfig.setDefaultsAsync(given.associate { it.removePrefix("firebase.remoteconfig.") to System.getProperty(it) })
                FetchConfigTag(
                    remoteConfig
                )
            }
            else -> {
                // Code 128 and ITF barcodes: formats 1 or 0x80 = 0x81 (129).
                BarcodeScannerOptions.Builder().setBarcodeFormats(
                    Barcode.FORMAT_CODE_128, Barcode.FORMAT_ITF
                ).setExecutor(
                    scope.get(Executor::class, StringQualifier("NEW_CACHED_THREAD_POOL_EXECUTOR"), null) as Executor
                ).build()
            }
        }
    }
}
