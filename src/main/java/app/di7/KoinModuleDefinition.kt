/*
 * Registers five singleton definitions on the Koin module it is invoked with. Each definition is a
 * BeanDefinition in the root scope, with no qualifier and no secondary types. It is wrapped in a
 * SingleInstanceFactory and indexed under its primary class, so that class resolves to one shared
 * instance built by the paired factory. The file-level opt-in and suppressions allow this direct
 * use of Koin's internal registration members.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di7

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.account.AccountRepository
import app.account.DtoToIdentityMapper
import app.account.IdentityToDtoMapper
import app.account.UserSessionStore
import app.di4.HttpClientFactory
import app.di4.RepositoryFactory
import app.di4.ServiceFactory
import app.di4.SiteHttpClientFactory
import app.di4.UserSessionFactory
import address.regions.UserProfile
import kotlin.reflect.KClass

class KoinModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // each type is registered as a singleton in the root scope
        val kind = Kind.Singleton
        // The list is empty, so each definition binds only its own primary class and no extra
        // supertypes.
        val secondaryTypes = emptyList<KClass<*>>()
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        // The calls run in the order written.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(scopeQualifier, UserSessionStore::class, null, ServiceFactory(1), kind, secondaryTypes))
        )
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(scopeQualifier, AccountRepository::class, null, RepositoryFactory(1), kind, secondaryTypes))
        )
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(scopeQualifier, UserProfile::class, null, UserSessionFactory(1), kind, secondaryTypes))
        )
        // The factory paired with each class decides what instance is built. To change a pairing,
        // edit the factory argument, not the class.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(scopeQualifier, DtoToIdentityMapper::class, null, HttpClientFactory(1), kind, secondaryTypes))
        )
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(scopeQualifier, IdentityToDtoMapper::class, null, SiteHttpClientFactory(1), kind, secondaryTypes))
        )
    }
}
