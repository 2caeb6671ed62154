package app.di.modules

import app.backend.AuthLogListener
import app.backend.FetchConfigTag
import app.backend.UserDataManager
import android.content.SharedPreferences
import app.di10.ControllerDefinitions
import app.di10.MiscDefinitions
import app.di10.RepositoryDefinitions
import app.di8.KeyValueDefinition
import app.host.PreferenceHolder
import app.logging.LogSink
import app.network.headers.TokenProvider
import app.preferences.PreferencesProvider
import app.profile2.AuthRepository
import app.stash.StoreService
import com.galdatec.hatch.AppEvents
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Definitions that the start and the modules of the list read while the modules that hold them are
 * still out of the build, each as its own module gives it: LogSink, UserDataManager, FetchConfigTag
 * and the sign-in repository with the token provider that it is (app.di.feature.AppModules), the preferences (app.di8.AppModule), AppEvents
 * (di.dataModule) and the auth state repository (app.di6.AppModule).
 * Each leaves this module when its own module comes in. StoreService, which the sign-in repository
 * is built with, no module of the first commit registers.
 */
val StartModule: Module = module {
    single<LogSink> {
        // As FeatureDefinitionFactory(0): crash reporting is switched on before the listener is handed out.
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        AuthLogListener(firebaseCrashlytics)
    }
    single(named("profileSharedPreferences")) { KeyValueDefinition(0)(this, it) as SharedPreferences } bind SharedPreferences::class
    single { PreferenceHolder(get(named("profileSharedPreferences"))) }
    single { PreferencesProvider(get()) }
    factory { ControllerDefinitions(1)(this, it) as UserDataManager }
    factory {
        // As RemoteConfigDefinitions(1): a fetch at most every 120 s.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(120L).build())
        FetchConfigTag(remoteConfig)
    }
    single { AppEvents() }
    single { AuthRepository(get()) }
    single { StoreService() }
    single { RepositoryDefinitions(1)(this, it) as app.backend.AuthRepository }
    single { MiscDefinitions(1)(this, it) as TokenProvider }
}
