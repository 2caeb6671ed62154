package app.di7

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

/**
 * Registers five types, each built by its own factory instance, all sharing one scope qualifier
 * and kind.
 */
class KoinModuleDefinition : (Ze.a_2) -> Unit {
    override fun invoke(module: Ze.a_2) {
        // each type is registered as a singleton in the root scope
        val kind = We.d_2.Singleton
        // Shared by every registration below, so no type is also bound under another class.
        val secondaryTypes = emptyList<KClass<*>>()
        val scopeQualifier = cf.d_2.e
        // Every registration passes the same trailing 0; the calls run in the order written.
        module.a(
            Xe.e_2(
                We.a_2(scopeQualifier, UserSessionStore::class, null, ServiceFactory(1), kind, secondaryTypes),
                0
            )
        )
        module.a(
            Xe.e_2(
                We.a_2(scopeQualifier, AccountRepository::class, null, RepositoryFactory(1), kind, secondaryTypes),
                0
            )
        )
        module.a(
            Xe.e_2(
                We.a_2(scopeQualifier, UserProfile::class, null, UserSessionFactory(1), kind, secondaryTypes),
                0
            )
        )
        module.a(
            Xe.e_2(
                We.a_2(scopeQualifier, DtoToIdentityMapper::class, null, HttpClientFactory(1), kind, secondaryTypes),
                0
            )
        )
        module.a(
            Xe.e_2(
                We.a_2(scopeQualifier, IdentityToDtoMapper::class, null, SiteHttpClientFactory(1), kind, secondaryTypes),
                0
            )
        )
    }
}
