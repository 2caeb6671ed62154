package app.di.modules

import app.backend.AuthLogListener
import android.content.SharedPreferences
import app.di4.ConfigFactory
import app.di8.KeyValueDefinition
import app.host.PreferenceHolder
import app.logging.LogSink
import app.preferences.PreferencesProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.module.Module
import midelio.auth.MideLioCredentials
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The definition that the start reads (Logger2's LogSink) while the module that holds it,
 * app.di.feature.AppModules, is still out of the build: the same definition as its. So are the preferences and credentials that UserProfile
 * and the check-in handlers need, as app.di8.AppModule and app.di4.AppModule give them. Each leaves
 * this module when its own module comes in.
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
    single<MideLioCredentials> { ConfigFactory()(this, it) }
}
