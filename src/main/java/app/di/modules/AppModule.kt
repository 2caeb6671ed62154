package app.di.modules

import address.regions.DeepLinkParser
import address.regions.DeepLinkResolver
import address.regions.RootDetector
import address.regions.Rule
import app.di2.EventGeofenceFactory
import app.di2.HomeScreenFactory
import app.host.HostLauncher
import app.host.HostNavigator
import app.host.OwnIdSettings
import app.ui.UriLiveDataHolder
import appnav.AppNavigator
import beans.BeanDefinition
import beans.DefinitionKind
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
import app.store2.ResultLookup
import app.store2.SingleDefinition
import kotlin.reflect.KClass
import modules.ModuleDefinition
import app.backend.NotificationHelper
import scopes.CoroutineSingletons2
import app.deeplink.DeepLinkViewModel
import app.deeplink.LoadingViewModel
import app.deeplink.SplashViewModel
import shared.SharedHolder
import app.di6.SwitchingFactoryDefinitionB
import app.di6.SwitchingFactoryDefinitionC

// Registers the app's definitions; factories create a new instance on each request,
// singletons are shared, and the eager ones are also created at start.
class AppModule : (ModuleDefinition) -> Unit {
    /**
     * Every definition uses the root scope, no qualifier name and no secondary types, so each one
     * is resolved only by its own class.
     */
    override fun invoke(module: ModuleDefinition) {
        // Factory kinds go with ResultLookup and singleton kinds with SingleDefinition throughout.
        // Swapping one without the other mixes the two lifetimes.
        val factory = DefinitionKind.Factory
        val singleton = DefinitionKind.Singleton
        val secondaryTypes = emptyList<KClass<*>>()
        val scopeQualifier = CoroutineSingletons2.rootQualifier

        // Each request for SplashViewModel gets a fresh instance.
        module.indexPrimaryType(
            ResultLookup(
                BeanDefinition(scopeQualifier, SplashViewModel::class, null, ViewModelServiceDefinitions(2), factory, secondaryTypes),
                0
            )
        )
        module.indexPrimaryType(
            ResultLookup(
                BeanDefinition(scopeQualifier, LoadingViewModel::class, null, HomeScreenFactory(2), factory, secondaryTypes),
                0
            )
        )
        // Shared for the life of the root scope and created on first request.
        module.indexPrimaryType(
            SingleDefinition(
                BeanDefinition(scopeQualifier, RootDetector::class, null, CacheServiceDefinitions(2), singleton, secondaryTypes),
                0
            )
        )
        module.indexPrimaryType(
            SingleDefinition(
                BeanDefinition(scopeQualifier, AppNavigator::class, null, AppServiceDefinitions(2), singleton, secondaryTypes),
                0
            )
        )
        module.indexPrimaryType(
            SingleDefinition(
                BeanDefinition(scopeQualifier, OwnIdSettings::class, null, ClientServiceDefinitions(2), singleton, secondaryTypes),
                0
            )
        )
        // A single NewRelic instance is shared by all callers.
        module.indexPrimaryType(
            SingleDefinition(
                BeanDefinition(scopeQualifier, NewRelic::class, null, NewRelicServiceDefinitions(2), singleton, secondaryTypes),
                0
            )
        )

        // Kept in a local so the same definition object is both indexed and marked eager.
        val hostLauncher = SingleDefinition(
            BeanDefinition(scopeQualifier, HostLauncher::class, null, ContentServiceDefinitions(2), singleton, secondaryTypes),
            0
        )
        // Indexing makes HostLauncher resolvable. Adding it to eagerInstances also creates it at
        // start instead of on first request.
        module.indexPrimaryType(hostLauncher)
        module.eagerInstances.add(hostLauncher)

        // The deep-link view model, parser, resolver and HostNavigator are factories, so every
        // caller gets its own instance.
        module.indexPrimaryType(
            ResultLookup(
                BeanDefinition(scopeQualifier, DeepLinkViewModel::class, null, PresenterServiceDefinitions(2), factory, secondaryTypes),
                0
            )
        )
        module.indexPrimaryType(
            ResultLookup(
                BeanDefinition(scopeQualifier, DeepLinkParser::class, null, ContextServiceDefinitions(2), factory, secondaryTypes),
                0
            )
        )
        module.indexPrimaryType(
            ResultLookup(
                BeanDefinition(scopeQualifier, DeepLinkResolver::class, null, InterceptorServiceDefinitions(2), factory, secondaryTypes),
                0
            )
        )
        module.indexPrimaryType(
            ResultLookup(
                BeanDefinition(scopeQualifier, HostNavigator::class, null, RepositoryServiceDefinitions(2), factory, secondaryTypes),
                0
            )
        )
        // UriLiveDataHolder is a singleton so all callers observe the same holder.
        module.indexPrimaryType(
            SingleDefinition(
                BeanDefinition(scopeQualifier, UriLiveDataHolder::class, null, ReviewServiceDefinitions(2), singleton, secondaryTypes),
                0
            )
        )
        module.indexPrimaryType(
            SingleDefinition(
                BeanDefinition(scopeQualifier, Rule::class, null, StoreServiceDefinitions(2), singleton, secondaryTypes),
                0
            )
        )

        // Created at start like HostLauncher, so it exists before anything asks for it.
        val notificationHelper = SingleDefinition(
            BeanDefinition(scopeQualifier, NotificationHelper::class, null, UseCaseServiceDefinitions(2), singleton, secondaryTypes),
            0
        )
        module.indexPrimaryType(notificationHelper)
        module.eagerInstances.add(notificationHelper)

        // The three initializers are singletons in the eager list. Each is built at start even if
        // nothing ever requests it.
        val sharedInitializer = SingleDefinition(
            BeanDefinition(scopeQualifier, SharedHolder.Initializer::class, null, SwitchingFactoryDefinitionB(1), singleton, secondaryTypes),
            0
        )
        module.indexPrimaryType(sharedInitializer)
        module.eagerInstances.add(sharedInitializer)

        val checkinInitializer = SingleDefinition(
            BeanDefinition(scopeQualifier, EventCheckinNotifier.Initializer::class, null, SwitchingFactoryDefinitionC(1), singleton, secondaryTypes),
            0
        )
        module.indexPrimaryType(checkinInitializer)
        module.eagerInstances.add(checkinInitializer)

        // Dropping the eagerInstances line below would delay this initializer until the first
        // request.
        val geofenceInitializer = SingleDefinition(
            BeanDefinition(scopeQualifier, GeofenceRegistrar.Initializer::class, null, EventGeofenceFactory(2), singleton, secondaryTypes),
            0
        )
        module.indexPrimaryType(geofenceInitializer)
        module.eagerInstances.add(geofenceInitializer)
    }
}
