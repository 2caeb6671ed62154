package app.di.modules

import app.backend.AuthLogListener
import app.di5.ClientServiceDefinitions
import app.host.OwnIdSettings
import app.logging.LogSink
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The definitions that the start reads (ServiceLocator's OwnIdSettings, Logger2's LogSink) while the
 * modules that hold them, app.di.modules.AppModule and app.di.feature.AppModules, are still out of
 * the build: the same definitions as theirs. It leaves the list when those modules come in.
 */
val StartModule: Module = module {
    single { ClientServiceDefinitions(2)(this, it) as OwnIdSettings }
    single<LogSink> {
        // As FeatureDefinitionFactory(0): crash reporting is switched on before the listener is handed out.
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        AuthLogListener(firebaseCrashlytics)
    }
}
