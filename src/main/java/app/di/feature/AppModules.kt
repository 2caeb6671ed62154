package app.di.feature

import android.app.Application
import app.analytics.AnalyticsService
import app.backend.AuthRepository
import app.backend.FetchConfigTag
import app.backend.FunctionsClient
import app.backend.FunctionsExceptionMapper
import app.backend.StaticContentLoader
import app.backend.UserDataManager
import app.di.coroutines.CoroutineSingleton
import app.di.definition.BeanDefinition
import app.di.definition.DefinitionKind
import app.di10.AnalyticsDefinitions
import app.di10.ControllerDefinitions
import app.di10.DateFormatDefinitions
import app.di10.FactoryDefinitions
import app.di10.FunctionsDefinitions
import app.di10.MiscDefinitions
import app.di10.RemoteConfigDefinitions
import app.di10.RepositoryDefinitions
import app.di10.StorageDefinitions
import app.di.error.ResolutionException
import app.di.instance.FactoryDefinition
import app.store2.SingleDefinition
import app.di.module.ModuleDefinition
import app.di.scope.Scope
import app.di.support.registerFactory
import app.host.AnalyticsTracker
import app.log.LogSink
import app.network.headers.RequestHeaders

object AppModules {

    /**
     * Built once, on first access to AppModules; every definition below is added inside this
     * single apply block.
     */
    val appModule: ModuleDefinition = ModuleDefinition(0).apply {
        val dispatcherProvider = CoroutineSingleton.default
        // Each kind must agree with its wrapper: FactoryDefinition is paired with factory and
        // SingleDefinition with single.
        val factory = DefinitionKind.Factory
        val single = DefinitionKind.Singleton
        // Each lambda is a definitions class plus a type code. The code selects which object that
        // class builds, so changing it changes what is registered for clazz.
        add(FactoryDefinition(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = StaticContentLoader::class, findQualifier = null,
            definitionLambda = StorageDefinitions(1), kind = factory,
            properties = emptyList()), 0))
        add(SingleDefinition(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = AuthRepository::class, findQualifier = null,
            definitionLambda = RepositoryDefinitions(1), kind = single,
            properties = emptyList()), 0))
        add(SingleDefinition(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = RequestHeaders::class, findQualifier = null,
            definitionLambda = MiscDefinitions(1), kind = single,
            properties = emptyList()), 0))
        add(FactoryDefinition(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = UserDataManager::class, findQualifier = null,
            definitionLambda = ControllerDefinitions(1), kind = factory,
            properties = emptyList()), 0))
        add(FactoryDefinition(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = FunctionsClient::class, findQualifier = null,
            definitionLambda = FunctionsDefinitions(1), kind = factory,
            properties = emptyList()), 0))
        add(SingleDefinition(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = AnalyticsService::class, findQualifier = null,
            definitionLambda = AnalyticsDefinitions(1), kind = single,
            properties = emptyList()), 0))
        // LogSink comes from FeatureDefinitionFactory code 0, which enables Crashlytics collection
        // each time that code runs.
        add(SingleDefinition(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = LogSink::class, findQualifier = null,
            definitionLambda = FeatureDefinitionFactory(0), kind = single,
            properties = emptyList()), 0))
        add(FactoryDefinition(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = FetchConfigTag::class, findQualifier = null,
            definitionLambda = RemoteConfigDefinitions(1), kind = factory,
            properties = emptyList()), 0))
        add(FactoryDefinition(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = FunctionsExceptionMapper::class, findQualifier = null,
            definitionLambda = FactoryDefinitions(1), kind = factory,
            properties = emptyList()), 0))
        // Unlike the entries above, this one goes through registerFactory with the module passed
        // in explicitly, rather than add with a wrapper.
        registerFactory(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = AnalyticsTracker.AppNameSource::class, findQualifier = null,
            definitionLambda = DateFormatDefinitions(1), kind = factory,
            properties = emptyList()), this)
    }

    /**
     * Reads the app_name string resource from the Application found in the given scope.
     */
    class AppNameProvider(val scope: Scope) : AnalyticsTracker.AppNameSource {
        /**
         * Nothing is cached, so the Application is looked up again on every read.
         */
        override val appName: String
            get() = try {
                scope.get<Application>(null, null, Application::class)
            } catch (e: Exception) {
                // Any Exception from the lookup becomes a ResolutionException that carries only
                // this message.
                throw ResolutionException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
            }.getString(
                app.util.theme.R.string.app_name
            )
    }


}
