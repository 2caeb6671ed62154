/*
 * Registers six view models in a Koin module as root-scope definitions, each paired with a
 * function object that builds it from the scope. The kind is Factory and each definition is
 * wrapped in FactoryInstanceFactory, so every lookup creates a new view model instead of reusing
 * one. The file-level opt-in and suppression let this code call Koin members that the library
 * keeps internal, such as indexPrimaryType.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import app.storelocator.FeedViewModel
import app.storelocator.ScreenViewModel
import app.storelocator.StoreDetailViewModel
import app.storelocator.StoreDetailsViewModel
import app.storelocator.StoreLocatorViewModel
import app.storelocator.StoreSelectionViewModel
import kotlin.reflect.KClass

internal object AppModule : (Module) -> Unit {

    // Registers each view model as a factory definition in the root scope
    override fun invoke(module: Module) {
        val kind = Kind.Factory
        // With no secondary types, each view model can be resolved only by its own class, not by a
        // supertype.
        val secondaryTypes = emptyList<KClass<*>>()
        // All six definitions sit in the root scope and carry no qualifier of their own, which is
        // the null argument.
        val scopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ScreenViewModel::class, null, MainScreenViewModelFactory(), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, StoreLocatorViewModel::class, null, BooleanViewModelFactory(), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FeedViewModel::class, null, FlaggedViewModelFactory(), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, StoreSelectionViewModel::class, null, AddressViewModelFactory(), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, StoreDetailsViewModel::class, null, ArgsViewModelFactory(), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(
            BeanDefinition(scopeQualifier, StoreDetailViewModel::class, null, LinkViewModelFactory(), kind, secondaryTypes)
        ))
    }
}
