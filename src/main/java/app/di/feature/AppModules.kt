/*
 * Defines the app-wide Koin module by hand: ten bean definitions in the root scope, each pairing a
 * primary type with a definitions object and a type code. Six are factories, which build a new
 * instance on every resolve. The other four are singletons, which build once and reuse that
 * instance. A nested AppNameSource implementation reads the app name from the Application resolved
 * in a scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.feature

import android.app.Application
import app.analytics2.AnalyticsTracker as AnalyticsService
import app.backend.AuthRepository
import app.backend.FetchConfigTag
import app.backend.FunctionsClient
import app.backend.FunctionsExceptionMapper
import app.backend.StaticContentLoader
import app.backend.UserDataManager
import app.di10.AnalyticsDefinitions
import app.di10.ControllerDefinitions
import app.di10.DateFormatDefinitions
import app.di10.FactoryDefinitions
import app.di10.FunctionsDefinitions
import app.di10.MiscDefinitions
import app.di10.RemoteConfigDefinitions
import app.di10.RepositoryDefinitions
import app.di10.StorageDefinitions
import app.host.AnalyticsTracker
import app.logging.LogSink
import app.network.headers.RequestHeaders
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

object AppModules {

    /**
     * The apply block runs once, when AppModules is first accessed, so every definition is in
     * place before the module is handed to Koin.
     */
    val appModule: Module = Module().apply {
        // Every entry below shares this root scope qualifier and a null qualifier, so each primary
        // type can appear only once in this module.
        val dispatcherProvider = ScopeRegistry.rootScopeQualifier
        // Each kind must agree with its wrapper: FactoryInstanceFactory is paired with factory and
        // SingleInstanceFactory with single.
        val factory = Kind.Factory
        val single = Kind.Singleton
        // Each lambda is a definitions class plus a type code. The code selects which object that
        // class builds, so changing it changes what is registered for primaryType.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = StaticContentLoader::class, qualifier = null,
            definition = StorageDefinitions(1), kind = factory,
            secondaryTypes = emptyList())))
        // AuthRepository is a singleton, so every consumer shares the instance built on first
        // resolve.
        indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = AuthRepository::class, qualifier = null,
            definition = RepositoryDefinitions(1), kind = single,
            secondaryTypes = emptyList())))
        indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = RequestHeaders::class, qualifier = null,
            definition = MiscDefinitions(1), kind = single,
            secondaryTypes = emptyList())))
        // UserDataManager is a factory, so each injection point gets its own instance and no state
        // is shared between them.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = UserDataManager::class, qualifier = null,
            definition = ControllerDefinitions(1), kind = factory,
            secondaryTypes = emptyList())))
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = FunctionsClient::class, qualifier = null,
            definition = FunctionsDefinitions(1), kind = factory,
            secondaryTypes = emptyList())))
        // AnalyticsService is an import alias for app.analytics2.AnalyticsTracker. It is a
        // different type from app.host.AnalyticsTracker, whose AppNameSource is registered at the
        // end.
        indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = AnalyticsService::class, qualifier = null,
            definition = AnalyticsDefinitions(1), kind = single,
            secondaryTypes = emptyList())))
        // FeatureDefinitionFactory code 0 builds an AuthLogListener after enabling Crashlytics
        // collection. The AuthLogListener must therefore be usable as a LogSink. Because this is a
        // singleton, the enabling call runs only on the first resolve.
        indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = LogSink::class, qualifier = null,
            definition = FeatureDefinitionFactory(0), kind = single,
            secondaryTypes = emptyList())))
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = FetchConfigTag::class, qualifier = null,
            definition = RemoteConfigDefinitions(1), kind = factory,
            secondaryTypes = emptyList())))
        // FunctionsExceptionMapper is a factory, so a new mapper is built each time one is
        // requested.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = FunctionsExceptionMapper::class, qualifier = null,
            definition = FactoryDefinitions(1), kind = factory,
            secondaryTypes = emptyList())))
        // Unlike the entries above, this one is indexed on the module directly.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = AnalyticsTracker.AppNameSource::class, qualifier = null,
            definition = DateFormatDefinitions(1), kind = factory,
            secondaryTypes = emptyList())))
    }

    /**
     * Implements AppNameSource by resolving Application from the held scope on every read of
     * appName and returning its app_name string resource. Nothing is cached, so each read repeats
     * the lookup, and the scope must be able to supply an Application.
     */
    class AppNameProvider(val scope: Scope) : AnalyticsTracker.AppNameSource {
        override val appName: String
            get() = try {
                // Only the lookup is inside the try. getString runs on the try expression's
                // result, so a failure to load the resource passes through unwrapped.
                scope.get<Application>(Application::class, null, null)
            } catch (e: Exception) {
                // Any Exception from the lookup becomes a MissingAndroidContextException that carries only
                // this message.
                throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
            }.getString(
                app.util.theme.R.string.app_name
            )
    }


}
