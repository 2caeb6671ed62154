/*
 * Registers sixteen factory definitions in the root scope of a Koin module, each built directly as
 * a BeanDefinition with no qualifier and no secondary types and indexed by its primary class.
 * Twelve use imported definition objects constructed with argument 1. Four use the local factories
 * FeedViewModelFactory, RepositoryFactory, UseCaseFactory and ProviderFactory, which resolve their
 * dependencies from the scope only when Koin calls them. Because lookups happen at resolution
 * time, a definition may depend on one registered later, as ProductIdsCheckAdapter does on
 * ProductIdsCheck.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di.feature

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.di6.BundleOrStatsFactory
import app.di6.CacheOrEmptyFactory
import app.di6.CardNumberOrCodecFactory
import app.di6.ItemOrHelperFactory
import app.di6.PresenterOrDefaultFactory
import app.di6.PricingOrStoreFactory
import app.di6.ProfileOrRepositoryFactory
import app.di6.ServiceFactory
import app.di6.SwitchOrNameComparator
import app.di6.TransactionOrEmptyFactory
import app.di6.UnitOrDefaultFactory
import app.di6.ViewModelOrHelperFactory
import app.profile2.AuthRepository
import app.profile2.FcmTokenRemover
import app.country.LogoutUseCase
import app.profile2.ProfileUpdater
import app.profile2.RewardLoader
import app.recommendations.ActivityRecommendationLoader
import app.recommendations.FavoriteActivityLoader
import app.recommendations.ProductIdsCheck
import app.recommendations.ProductIdsCheckAdapter
import app.recommendations.ProductRecommendationLoader
import app.recommendations.RewardActivityLoader
import app.recommendations.RewardsRepository
import app.recommendations.UserPreferences
import fallback.EmptyCache as CacheLoader
import fallback.EmptyCodec as CodecLoader
import fallback.EmptyTransactions as TransactionLoader
import kotlin.reflect.KClass

class FeatureModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        val kind = Kind.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProfileUpdater::class, null, BundleOrStatsFactory(1), kind, secondaryTypes)))
        // This is app.country.LogoutUseCase, per the import, and it is the type that
        // FeedViewModelFactory and RepositoryFactory look up.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, LogoutUseCase::class, null, PricingOrStoreFactory(1), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AuthRepository::class, null, ProfileOrRepositoryFactory(1), kind, secondaryTypes)))
        // UserPreferences comes from FeedViewModelFactory, whose lookups include
        // app.country.LogoutUseCase, the one bound above.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, UserPreferences::class, null, FeedViewModelFactory(), kind, secondaryTypes)))
        // RepositoryFactory also needs CountryRepository and UserProfile, neither of which is
        // bound in this module, so resolving FcmTokenRemover fails unless another loaded module
        // supplies them.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FcmTokenRemover::class, null, RepositoryFactory(), kind, secondaryTypes)))
        // UseCaseFactory asks for app.activity.RewardsRepository, not the
        // app.recommendations.RewardsRepository bound at the end of this method, so the two
        // bindings do not satisfy each other.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RewardLoader::class, null, UseCaseFactory(), kind, secondaryTypes)))
        // ProviderFactory resolves ProductIdsCheck, which is bound on the next line.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProductIdsCheckAdapter::class, null, ProviderFactory(), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProductIdsCheck::class, null, ServiceFactory(1), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RewardActivityLoader::class, null, UnitOrDefaultFactory(1), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FavoriteActivityLoader::class, null, PresenterOrDefaultFactory(1), kind, secondaryTypes)))
        // CacheLoader, CodecLoader and TransactionLoader are import aliases, so these three
        // definitions are keyed by fallback.EmptyCache, fallback.EmptyCodec and
        // fallback.EmptyTransactions.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CacheLoader::class, null, CacheOrEmptyFactory(1), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CodecLoader::class, null, CardNumberOrCodecFactory(1), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TransactionLoader::class, null, TransactionOrEmptyFactory(1), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProductRecommendationLoader::class, null, ViewModelOrHelperFactory(1), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ActivityRecommendationLoader::class, null, ItemOrHelperFactory(1), kind, secondaryTypes)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RewardsRepository::class, null, SwitchOrNameComparator(1), kind, secondaryTypes)))
    }

}
