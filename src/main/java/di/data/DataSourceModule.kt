/*
 * Registers four factory definitions in the root scope of a Koin module, each binding a view model
 * class to a definition object built with argument 1. Each BeanDefinition and
 * FactoryInstanceFactory is built directly rather than through the Koin DSL, and is indexed by its
 * primary class with no qualifier and no secondary types.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di.data

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.di8.ContextPreferencesDefinition
import app.di8.KeyValueDefinition
import app.di8.ProfileDefinition
import app.di8.SettingsDefinition
import app.feed.viewmodel.EditProfileViewModel
import app.feed.viewmodel.EditProfileViewModel2
import app.feed.viewmodel.FeedViewModel
import app.feed.viewmodel.RouteViewModel
import kotlin.reflect.KClass

class DataSourceModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Factory kind means Koin runs the definition again on every resolution instead of caching
        // one instance.
        val kind = Kind.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        // This FeedViewModel is app.feed.viewmodel's, a different class from the app.commerce
        // FeedViewModel checked in BaseFeedViewModel.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FeedViewModel::class, null, ContextPreferencesDefinition(1), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, EditProfileViewModel2::class, null, ProfileDefinition(1), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, EditProfileViewModel::class, null, SettingsDefinition(1), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RouteViewModel::class, null, KeyValueDefinition(1), kind, secondaryTypes)))
    }

}
