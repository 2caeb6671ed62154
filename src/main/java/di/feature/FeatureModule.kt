package di.feature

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
import app.profile2.LogoutUseCase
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
import app.recommendations.loaders.CacheLoader
import app.recommendations.loaders.CodecLoader
import app.recommendations.loaders.TransactionLoader
import di.loader.ModuleLoader
import kotlin.reflect.KClass

class FeatureModule : (Ze.a_2) -> Unit {
    override fun invoke(module: Ze.a_2) {
        // Every binding below uses this kind, this scope qualifier, a null third argument and no
        // secondary types. Only the class and its factory differ.
        val kind = We.d_2.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        val scopeQualifier = cf.d_2.e
        module.a(Xe.a_2(We.a_2(scopeQualifier, ProfileUpdater::class, null, ItemOrHelperFactory(1), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, LogoutUseCase::class, null, UnitOrDefaultFactory(1), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, AuthRepository::class, null, ViewModelOrHelperFactory(1), kind, secondaryTypes), 0))
        // UserPreferences comes from FeedViewModelFactory, whose lookups include
        // app.country.LogoutUseCase rather than the app.profile2 one bound above.
        module.a(Xe.a_2(We.a_2(scopeQualifier, UserPreferences::class, null, FeedViewModelFactory(), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, FcmTokenRemover::class, null, RepositoryFactory(), kind, secondaryTypes), 0))
        // RewardLoader's factory resolves app.activity.RewardsRepository, a different class from
        // the app.recommendations one bound last.
        module.a(Xe.a_2(We.a_2(scopeQualifier, RewardLoader::class, null, UseCaseFactory(), kind, secondaryTypes), 0))
        // ProviderFactory looks up ProductIdsCheck only inside invoke, so binding ProductIdsCheck
        // on the next line is enough.
        module.a(Xe.a_2(We.a_2(scopeQualifier, ProductIdsCheckAdapter::class, null, ProviderFactory(), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, ProductIdsCheck::class, null, BundleOrStatsFactory(1), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, RewardActivityLoader::class, null, CacheOrEmptyFactory(1), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, FavoriteActivityLoader::class, null, CardNumberOrCodecFactory(1), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, CacheLoader::class, null, PresenterOrDefaultFactory(1), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, CodecLoader::class, null, PricingOrStoreFactory(1), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, TransactionLoader::class, null, ProfileOrRepositoryFactory(1), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, ProductRecommendationLoader::class, null, ServiceFactory(1), kind, secondaryTypes), 0))
        module.a(Xe.a_2(We.a_2(scopeQualifier, ActivityRecommendationLoader::class, null, SwitchOrNameComparator(1), kind, secondaryTypes), 0))
        // The last binding goes through ModuleLoader.registerFactory with the module instead of
        // module.a.
        ModuleLoader.registerFactory(We.a_2(scopeQualifier, RewardsRepository::class, null, TransactionOrEmptyFactory(1), kind, secondaryTypes), module)
    }

}
