/*
 * Fills a Koin module by hand instead of through the DSL: each definition is built as a
 * BeanDefinition, wrapped in a factory or singleton instance factory, and indexed in the module
 * under its primary class. Every definition shares the same root scope, null qualifier and empty
 * secondary-type list. As a result, each one is found only by its own class. Five singletons are
 * also put in eagerInstances. The file-level opt-in and suppressions let this code call Koin
 * members marked internal, such as indexPrimaryType and eagerInstances.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.modules

import address.regions.DeepLinkParser
import address.regions.DeepLinkResolver
import address.regions.RootDetector
import address.regions.Rule
import app.di2.EventGeofenceFactory
import app.di2.loadingViewModelFactory
import app.host.HostLauncher
import app.host.HostNavigator
import app.host.OwnIdSettings
import app.ui.UriLiveDataHolder
import app.ui.state.AppNavigator
import checkin.EventCheckinNotifier
import com.newrelic.agent.android.NewRelic
import app.di5.AppServiceDefinitions
import app.di5.CacheServiceDefinitions
import app.di5.ClientServiceDefinitions
import app.di5.ContentServiceDefinitions
import app.di5.ContextServiceDefinitions
import app.di5.InterceptorServiceDefinitions
import app.di5.NewRelicServiceDefinitions
import app.di5.PresenterServiceDefinitions
import app.di5.RepositoryServiceDefinitions
import app.di5.ReviewServiceDefinitions
import app.di5.StoreServiceDefinitions
import app.di5.UseCaseServiceDefinitions
import app.di5.ViewModelServiceDefinitions
import geofence.GeofenceRegistrar
import kotlin.reflect.KClass
import app.backend.NotificationHelper
import app.deeplink.DeepLinkViewModel
import app.deeplink.LoadingViewModel
import app.deeplink.SplashViewModel
import shared.SharedHolder
import app.di6.SwitchingFactoryDefinitionB
import app.di6.SwitchingFactoryDefinitionC
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Registers the app's definitions; factories create a new instance on each request,
// singletons are shared, and the eager ones are also created at start.
class AppModule : (Module) -> Unit {
    /**
     * Koin calls this with the module to populate; because the class is a (Module) -> Unit, an
     * instance can be passed where a module body is expected.
     */
    override fun invoke(module: Module) {
        // Factory kinds go with FactoryInstanceFactory and singleton kinds with SingleInstanceFactory throughout.
        // Swapping one without the other mixes the two lifetimes.
        val factory = Kind.Factory
        val singleton = Kind.Singleton
        // An empty list binds each definition to its primary class alone, so asking Koin for an
        // interface or supertype of these classes will not find them.
        val secondaryTypes = emptyList<KClass<*>>()
        // Each definition goes in the root scope, so it resolves without opening any child scope.
        val scopeQualifier = ScopeRegistry.rootScopeQualifier

        // indexPrimaryType makes the definition resolvable by class; without it the factory would
        // exist but no lookup could reach it.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(scopeQualifier, SplashViewModel::class, null, ViewModelServiceDefinitions(2), factory, secondaryTypes)
            )
        )
        // Unlike the others, this definition takes an existing value, loadingViewModelFactory,
        // rather than constructing a new definition object here.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(scopeQualifier, LoadingViewModel::class, null, loadingViewModelFactory, factory, secondaryTypes)
            )
        )
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(scopeQualifier, RootDetector::class, null, CacheServiceDefinitions(2), singleton, secondaryTypes)
            )
        )
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(scopeQualifier, AppNavigator::class, null, AppServiceDefinitions(2), singleton, secondaryTypes)
            )
        )
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(scopeQualifier, OwnIdSettings::class, null, ClientServiceDefinitions(2), singleton, secondaryTypes)
            )
        )
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(scopeQualifier, NewRelic::class, null, NewRelicServiceDefinitions(2), singleton, secondaryTypes)
            )
        )

        // The instance factory is kept in a local so that the same object can be both indexed and
        // marked eager below.
        val hostLauncher = SingleInstanceFactory(
            BeanDefinition(scopeQualifier, HostLauncher::class, null, ContentServiceDefinitions(2), singleton, secondaryTypes)
        )
        module.indexPrimaryType(hostLauncher)
        // Adding it to eagerInstances makes Koin create it when eager instances are created at
        // start instead of on first request; indexing alone would leave it lazy, and an eager
        // entry alone would not be resolvable by type.
        module.eagerInstances.add(hostLauncher)

        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(scopeQualifier, DeepLinkViewModel::class, null, PresenterServiceDefinitions(2), factory, secondaryTypes)
            )
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(scopeQualifier, DeepLinkParser::class, null, ContextServiceDefinitions(2), factory, secondaryTypes)
            )
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(scopeQualifier, DeepLinkResolver::class, null, InterceptorServiceDefinitions(2), factory, secondaryTypes)
            )
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(scopeQualifier, HostNavigator::class, null, RepositoryServiceDefinitions(2), factory, secondaryTypes)
            )
        )
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(scopeQualifier, UriLiveDataHolder::class, null, ReviewServiceDefinitions(2), singleton, secondaryTypes)
            )
        )
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(scopeQualifier, Rule::class, null, StoreServiceDefinitions(2), singleton, secondaryTypes)
            )
        )

        val notificationHelper = SingleInstanceFactory(
            BeanDefinition(scopeQualifier, NotificationHelper::class, null, UseCaseServiceDefinitions(2), singleton, secondaryTypes)
        )
        module.indexPrimaryType(notificationHelper)
        module.eagerInstances.add(notificationHelper)

        // The key here is the nested SharedHolder.SingletonHolder type, and the definition class
        // takes 1 where the others take 2; both steps below are needed for the same reason as with
        // hostLauncher.
        val sharedInitializer = SingleInstanceFactory(
            BeanDefinition(scopeQualifier, SharedHolder.SingletonHolder::class, null, SwitchingFactoryDefinitionB(1), singleton, secondaryTypes)
        )
        module.indexPrimaryType(sharedInitializer)
        module.eagerInstances.add(sharedInitializer)

        val checkinInitializer = SingleInstanceFactory(
            BeanDefinition(scopeQualifier, EventCheckinNotifier.HatchActivityType::class, null, SwitchingFactoryDefinitionC(1), singleton, secondaryTypes)
        )
        module.indexPrimaryType(checkinInitializer)
        module.eagerInstances.add(checkinInitializer)

        // This is the last of the five eager singletons, after hostLauncher, notificationHelper,
        // sharedInitializer and checkinInitializer.
        val geofenceInitializer = SingleInstanceFactory(
            BeanDefinition(scopeQualifier, GeofenceRegistrar.GeofenceReceiverType::class, null, EventGeofenceFactory(2), singleton, secondaryTypes)
        )
        module.indexPrimaryType(geofenceInitializer)
        module.eagerInstances.add(geofenceInitializer)
    }
}
