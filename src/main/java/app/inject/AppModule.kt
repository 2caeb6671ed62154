/*
 * Registers the app's injectable types in a Koin module by building each BeanDefinition by hand
 * and indexing it under its class, optional name and the root scope. Construction is handed to a
 * numbered variant of one of the *Definitions classes, and Koin calls that lambda with the
 * requesting scope and the caller's parameters only when the type is resolved. The two view models
 * and AddressValidators are factories, made anew on each lookup. The validators, ClockProvider,
 * AuthRepository and the named List are singletons. No secondary types are given, so each instance
 * is found only by its exact registered class, not by a supertype.
 */
package app.inject

import app.ui.AddressValidators
import app.ui.AgeValidator
import app.ui.AuthRepository
import app.ui.ClockProvider
import app.ui.DescriptionValidator
import app.ui.FieldValidator
import app.ui.LettersOnlyValidator
import app.ui.LocalizedNameValidator
import app.ui.PhoneValidator
import app.ui.ReferenceCodeValidator
import app.ui.UsernameValidator
import app.ui.web.WebViewModel
import app.di.CoreDefinitions
import youtube.player.YoutubePlayerViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

/**
 * BeanDefinition, the instance factories and indexPrimaryType belong to Koin's internal API, and
 * this opt-in is what lets the class call them.
 */
@OptIn(KoinInternalApi::class)
class AppModule : Function1<Module, Unit> {
    /**
     * Only records factories, and nothing is constructed until a lookup. Each Definitions class
     * must get the variant that builds the registered class, e.g. SessionDefinitions(0) for
     * WebViewModel, because the else branches return unrelated types.
     */
    override fun invoke(module: Module) {
        // Factory-kind entries are wrapped with FactoryInstanceFactory and singleton-kind ones with SingleInstanceFactory; keep
        // wrapper and kind matched when adding one.
        val factory = Kind.Factory
        // The qualifier of the root scope, which Koin publishes for its own inline definition functions.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        val rootScope = ScopeRegistry.rootScopeQualifier

        // viewModel WebViewModel
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, WebViewModel::class, null, SessionDefinitions(0), factory, emptyList())))

        // viewModel YoutubePlayerViewModel
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, YoutubePlayerViewModel::class, null, ViewModelDefinitions(0), factory, emptyList())))

        // A singleton entry runs its lambda once, on the first lookup, and hands the same object
        // to all later lookups, so every AddressValidators made by its factory entry shares these
        // validator instances.
        val singleton = Kind.Singleton

        // singleton ClockProvider
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, ClockProvider::class, null, ProviderDefinitions(0), singleton, emptyList())))

        // singleton LocalizedNameValidator
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, LocalizedNameValidator::class, null, DependencyDefinition(0), singleton, emptyList())))

        // singleton AuthRepository
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, AuthRepository::class, null, CoreDefinitions(1), singleton, emptyList())))

        // singleton PhoneValidator
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, PhoneValidator::class, null, PresenterDefinitions(0), singleton, emptyList())))

        // singleton UsernameValidator
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, UsernameValidator::class, null, ServiceDefinitions(0), singleton, emptyList())))

        // singleton AgeValidator
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, AgeValidator::class, null, DataSourceDefinitions(0), singleton, emptyList())))

        // singleton DescriptionValidator
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, DescriptionValidator::class, null, UseCaseDefinitions(0), singleton, emptyList())))

        // singleton LettersOnlyValidator
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, LettersOnlyValidator::class, null, RepositoryDefinitions(0), singleton, emptyList())))

        // singleton ReferenceCodeValidator
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, ReferenceCodeValidator::class, null, ClientDefinitions(0), singleton, emptyList())))

        // singleton FieldValidator
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, FieldValidator::class, null, RegionDefinitions(0), singleton, emptyList())))

        // factory AddressValidators
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, AddressValidators::class, null, CoordinatorDefinitions(0), factory, emptyList())))

        // singleton List named "sizeCategories"
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    rootScope,
                    List::class,
                    StringQualifier("sizeCategories"),
                    ListDefinitions(0),
                    singleton,
                    emptyList()
                )
            )
        )
    }
}
