/*
 * Registers dependencies in a Koin module by building BeanDefinition objects directly rather than
 * through the single and factory DSL. Every entry sits in the root scope with a null qualifier and
 * no secondary types, so it is found only by asking for its exact primary class. An entry wrapped
 * in FactoryInstanceFactory with Kind.Factory builds a new object on each lookup. One wrapped in
 * SingleInstanceFactory with Kind.Singleton builds once and then reuses that object. The objects
 * that actually construct instances are (Scope, ParametersHolder) functions such as
 * ServiceFactory, where an integer picks which object is built.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

// Koin keeps rootScopeQualifier and indexPrimaryType internal; definitions here are built by hand.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di6

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import promo.PromoSource as ContentSource
import app.content.loader.ContentLoader
import app.content.loader.ActivityRewardSelector
import app.activities.ActivityMapper
import app.activities.ActivityMapper2
import app.activities.ActivityRepository
import app.activities.GetActivitiesUseCase
import app.activities.GetActivityByIdUseCase
import app.activities.GetActivityUseCase
import app.activities.GetNextSurveyUseCase
import app.activities.RedeemUseCase
import app.activities.ActivityCompletionChecker
import app.activities.RewardsViewModel
import app.activities.SubmitSurveyUseCase
import app.activities.ToggleFavoriteUseCase
import app.activities.RewardActivitiesUseCase as ActivityFeedUseCase
import app.activities.ActivityGrouper
import app.activities.StashApiTokenRefAdapter
import app.feed.RewardsMapper
import app.feed.RewardItemObserver
import app.feed.GetRewardItemUseCase
import app.feed.GetRewardsUseCase
import app.feed.Redeemer
import app.feed.ShareRewardUseCase
import app.feed.ToggleFavoriteUseCase as FavoriteToggleUseCase
import app.mapper.RewardAvailabilityMapper
import app.mapper.ProductAnalyticsMapper
import app.mapper.ProductItemMapper
import app.mapper.ProductConverter
import app.mapper.ChildrenMapper
import app.mapper.AvailabilityMapper
import app.mapper.SurveyResultMapper
import app.mapper.LocaleResolver
import app.mapper.RewardMapper
import app.mapper.RewardStatusMapper
import app.mapper.RewardParamsMapper
import app.mapper.OrderInteractor
import app.mapper.ErrorMapper
import app.mapper.PromoMapper
import mapper.StoreMapper
import app.mapper.DetailsMapper
import app.mapper.ProductEntity
import app.inject.PresenterDefinitions
import app.inject.ServiceDefinitions
import app.inject.DataSourceDefinitions
import app.inject.UseCaseDefinitions
import app.inject.RepositoryDefinitions
import app.inject.SessionDefinitions
import app.inject.ClientDefinitions
import app.inject.RegionDefinitions
import app.inject.CoordinatorDefinitions
import app.inject.ListDefinitions
import app.inject.ViewModelDefinitions
import app.inject.ProviderDefinitions
import app.inject.DependencyDefinition
import app.di.CoreDefinitions
import di.SyncDefinitions
import di.DataDefinitions
import di.TimeDefinitions
import di.ConfigDefinitions
import app.di2.appNavigatorFactory
import app.di2.rewardsMapperFactory
import app.di2.rewardAvailabilityMapperFactory
import app.di2.EventGeofenceFactory
import app.di2.HomeScreenFactory
import app.di5.PreferencesDefinitions
import app.di6.CoreDefinitions as CoreDefinitions5
import app.di5.ConverterDefinitions
import app.di5.PromoDetailDefinitions
import app.di5.AppServiceDefinitions
import app.di5.ClientServiceDefinitions
import app.di5.UseCaseServiceDefinitions
import app.di5.NewRelicServiceDefinitions
import app.di5.CacheServiceDefinitions
import app.di5.ReviewServiceDefinitions
import app.di5.ContentServiceDefinitions
import app.di5.RepositoryServiceDefinitions
import app.di5.ViewModelServiceDefinitions
import app.di5.PresenterServiceDefinitions
import app.di5.StoreServiceDefinitions
import app.di5.InterceptorServiceDefinitions
import app.di5.ContextServiceDefinitions
import app.mapping.ProductDtoMapper
import app.mapping.RedeemedRewardMapper
import app.pairs.RewardFilter
import app.pairs.ResultPair
import app.conversation.mapping.SortedPromoDetailMapper
import app.conversation.mapping.ProductRecommendationMapper
import app.conversation.mapping.SortedLocationMapper
import app.conversation.mapping.SortedProductMapper
import app.conversation.mapping.ConversationItemMapper
import app.product.AdditionalItemsUseCase
import app.product.CatalogPresenter
import app.product.ProductDetailsUseCase
import app.product.ProductRepository
import app.product.ProductFeedRepository
import app.product.CommerceFeedRepository
import app.product.GetCommerceFeedItems
import app.product.ShareProductUseCase
import app.product.ProductSearch as ProductLookup
import product.SelectVariantUseCase
import product.FilterRepository
import product.SearchResultsLoader
import product.SizeFetcher
import product.WishlistRemover
import product.EventSender
import product.AppNavigator
import product.CardNumberCodec as ProductRepository2
import promotions.PromoDetailLoader as FeedItemSource
import app.promo.PromoRepository as FeedItemRepository
import app.feed.mapping.FeedItemMapper
import broadcast.ListenerNotifier as SearchUseCase
import broadcast.ListenerBroadcaster as SearchRepository
import app.search.SearchSuggestionMapper
import kotlin.Unit

/**
 * Has the shape of Koin's module declaration lambda, Module.() -> Unit, so an instance can be
 * passed wherever one is accepted. It holds no state of its own, so a single instance can be
 * invoked on more than one module.
 */
class AppModule : Function1<Module, Unit> {
    /**
     * Only adds entries to the given module and creates none of the registered objects.
     * Construction happens later, when a type is resolved, by calling the stored definition with
     * the resolving scope and its parameters. Each key is built from type, qualifier and scope, so
     * two entries here for the same class would share one key.
     */
    override fun invoke(module: Module) {
        // ContentSource is promo.PromoSource renamed on import, so the key is that class. Code
        // that asks Koin for promo.PromoSource gets a new object from
        // PresenterOrDispatcherFactory(0) on every lookup.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ContentSource::class,
                    qualifier = null,
                    definition = PresenterOrDispatcherFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // PresenterOrDefaultFactory, like the other definition classes that have no import, comes
        // from this package. Apart from the scope and parameters supplied at lookup, the 0 is its
        // only input.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetCommerceFeedItems::class,
                    qualifier = null,
                    definition = PresenterOrDefaultFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ReaderFactory takes no argument. One ReaderFactory object is created per invoke call,
        // and that one object then serves every lookup of SearchResultsLoader, while each lookup
        // still gets a new loader.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SearchResultsLoader::class,
                    qualifier = null,
                    definition = ReaderFactory(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // PresenterDefinitions comes from app.inject and is given 1. Every app.inject definition
        // class in this file receives that same value.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SelectVariantUseCase::class,
                    qualifier = null,
                    definition = PresenterDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // Because secondaryTypes is empty, WishlistRemover is resolvable only under that exact
        // class. Asking for a supertype or an interface of it finds nothing from this entry.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = WishlistRemover::class,
                    qualifier = null,
                    definition = DependencyDefinition(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // FilterDefinitions has no import, so it resolves to this package, app.di6, while its
        // neighbours come from app.inject and app.di5. Moving this file to another package would
        // break that lookup.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = FilterRepository::class,
                    qualifier = null,
                    definition = FilterDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // InterceptorServiceDefinitions is one of the app.di5 classes. SizeFetcher is a factory
        // entry, so any state a SizeFetcher holds is not shared between callers.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SizeFetcher::class,
                    qualifier = null,
                    definition = InterceptorServiceDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // appNavigatorFactory is a value read from app.di2 rather than an object constructed here.
        // AppNavigator is product.AppNavigator, not a class under app.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppNavigator::class,
                    qualifier = null,
                    definition = appNavigatorFactory,
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // RewardsMapper here is app.feed.RewardsMapper. As with AppNavigator above, its definition
        // is the app.di2 value rewardsMapperFactory rather than a new object.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RewardsMapper::class,
                    qualifier = null,
                    definition = rewardsMapperFactory,
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // RewardAvailabilityMapper is the only app.mapper type registered as a factory; every
        // other app.mapper type below is a singleton. Each lookup of it therefore yields a
        // separate mapper.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RewardAvailabilityMapper::class,
                    qualifier = null,
                    definition = rewardAvailabilityMapperFactory,
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // GetRewardItemUseCase and the GetRewardsUseCase after it both come from app.feed and are
        // both factories, so each injection point gets its own use case object. RouterFactory
        // takes no argument.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetRewardItemUseCase::class,
                    qualifier = null,
                    definition = RouterFactory(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ClientDefinitions comes from app.inject. The 1 passed here is the value given to every
        // app.inject and app.di5 definition in this file.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetRewardsUseCase::class,
                    qualifier = null,
                    definition = ClientDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // RewardsViewModel is app.activities.RewardsViewModel, built by di.ConfigDefinitions. It
        // is one of the few definitions here given 2 rather than 1. As a plain factory entry, Koin
        // keeps no copy of it between lookups.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RewardsViewModel::class,
                    qualifier = null,
                    definition = ConfigDefinitions(2),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // RewardItemObserver is a factory entry, so each object that asks for one receives its own
        // observer rather than a shared one.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RewardItemObserver::class,
                    qualifier = null,
                    definition = NewRelicServiceDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // FavoriteToggleUseCase is app.feed.ToggleFavoriteUseCase under another name. It and the
        // app.activities.ToggleFavoriteUseCase registered next are different classes with
        // different keys, and a caller gets whichever one its own import names.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = FavoriteToggleUseCase::class,
                    qualifier = null,
                    definition = SwitchingFactoryDefinitionC(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // This is the app.activities class. It is built by FactoryDefinitionD, a no-argument
        // definition from this package, and not by the SwitchingFactoryDefinitionC used for the
        // app.feed class above.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ToggleFavoriteUseCase::class,
                    qualifier = null,
                    definition = FactoryDefinitionD(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // Redeemer comes from app.feed. Its definition, FactoryDefinitionE, like
        // FactoryDefinitionF on the next entry, is a no-argument class from this package.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = Redeemer::class,
                    qualifier = null,
                    definition = FactoryDefinitionE(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ActivityRepository is a factory, so unlike the singleton mappers further down, one
        // repository object is not shared. Anything it caches in itself lasts only as long as its
        // caller keeps it.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ActivityRepository::class,
                    qualifier = null,
                    definition = FactoryDefinitionF(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ServiceFactory given 0 takes its first branch and returns a new ActivityMapper() built
        // with no dependencies, ignoring the scope and the parameters. The 0 must stay for this
        // entry to yield an ActivityMapper, because any other value makes it return a
        // ProductIdsCheck.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ActivityMapper::class,
                    qualifier = null,
                    definition = ServiceFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ActivityMapper2 is a different class from ActivityMapper with its own key, so asking for
        // one never returns the other.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ActivityMapper2::class,
                    qualifier = null,
                    definition = UnitOrDefaultFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // Every definition in this run, from BundleOrStatsFactory through
        // ProfileOrRepositoryFactory, is one of this package's classes and receives 0, not the 1
        // used for the app.inject ones.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetActivitiesUseCase::class,
                    qualifier = null,
                    definition = BundleOrStatsFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ActivityFeedUseCase is app.activities.RewardActivitiesUseCase renamed on import, so
        // callers must ask for RewardActivitiesUseCase to reach this entry.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ActivityFeedUseCase::class,
                    qualifier = null,
                    definition = CacheOrEmptyFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ProductRepository2 is product.CardNumberCodec under another name. It is the first
        // singleton here. Because nothing marks it as created at start, SingleInstanceFactory
        // builds it on the first request and then hands that same object to every later request.
        // The wrapper and the Kind are given separately, so changing one without the other leaves
        // them describing different lifetimes.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductRepository2::class,
                    qualifier = null,
                    definition = CardNumberOrCodecFactory(0),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ActivityRewardSelector comes from app.content.loader, like ContentLoader further down.
        // Both are factory entries.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ActivityRewardSelector::class,
                    qualifier = null,
                    definition = TransactionOrEmptyFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // GetActivityUseCase and GetActivityByIdUseCase, registered near the end through
        // ReviewServiceDefinitions, are separate classes with separate entries and definitions.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetActivityUseCase::class,
                    qualifier = null,
                    definition = ViewModelOrHelperFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // GetNextSurveyUseCase and the SubmitSurveyUseCase below are both factories. The two use
        // case objects a caller receives share no state held by Koin, except through whatever
        // singleton dependencies they resolve.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetNextSurveyUseCase::class,
                    qualifier = null,
                    definition = ItemOrHelperFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // The definition here is SwitchOrNameComparator given 0. Whatever it builds is stored
        // under SubmitSurveyUseCase, the only key this entry has.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SubmitSurveyUseCase::class,
                    qualifier = null,
                    definition = SwitchOrNameComparator(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ProductFeedRepository and the CommerceFeedRepository after it are distinct app.product
        // classes, each with its own key and definition.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductFeedRepository::class,
                    qualifier = null,
                    definition = ProfileOrRepositoryFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // LoaderFactory takes no argument. Every definition from here down to CardNumberFactory is
        // a no-argument class from this package.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CommerceFeedRepository::class,
                    qualifier = null,
                    definition = LoaderFactory(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ProductDetailsUseCase is built only when a caller resolves it. A failure inside
        // ManagerFactory therefore surfaces at that lookup, not when this module is loaded.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductDetailsUseCase::class,
                    qualifier = null,
                    definition = ManagerFactory(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // This ProductRepository is app.product.ProductRepository. ProductRepository2 above,
        // despite the similar name, is a different class: product.CardNumberCodec.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductRepository::class,
                    qualifier = null,
                    definition = ServiceFactory2(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ProductLookup is app.product.ProductSearch. ServiceFactory's non-zero branch resolves
        // this same type from the scope, so that branch depends on this entry being loaded.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductLookup::class,
                    qualifier = null,
                    definition = EmptyServiceFactory(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // EventSender is product.EventSender, and each lookup gets a new sender from
        // WriterFactory.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = EventSender::class,
                    qualifier = null,
                    definition = WriterFactory(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // FeedItemSource is promotions.PromoDetailLoader renamed on import, so the key is that
        // class.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = FeedItemSource::class,
                    qualifier = null,
                    definition = SessionFactory(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // Likewise, FeedItemRepository is app.promo.PromoRepository, so asking for a class
        // actually named FeedItemRepository finds nothing from this entry.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = FeedItemRepository::class,
                    qualifier = null,
                    definition = AccountFactory(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // SearchRepository is broadcast.ListenerBroadcaster, and SearchUseCase on the next entry
        // is broadcast.ListenerNotifier. Both are factories, so two callers get two separate
        // objects.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SearchRepository::class,
                    qualifier = null,
                    definition = TokenFactory(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // NavigatorFactory takes no argument, and the key it is stored under is
        // broadcast.ListenerNotifier.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SearchUseCase::class,
                    qualifier = null,
                    definition = NavigatorFactory(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ProductRecommendationMapper is a singleton. The object CardNumberFactory returns on the
        // first request is kept and reused for the life of the Koin container that loaded this
        // module.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductRecommendationMapper::class,
                    qualifier = null,
                    definition = CardNumberFactory(),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ProductDtoMapper, from app.mapping, is also shared, so any mutable state it holds is
        // seen by every holder of it.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductDtoMapper::class,
                    qualifier = null,
                    definition = CacheOrSyncFactory(0),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // SwitchingFactoryDefinitionA given 0 feeds AdditionalItemsUseCase.
        // SwitchingFactoryDefinitionB and SwitchingFactoryDefinitionC are also used in this file,
        // for ShareProductUseCase and for app.feed's ToggleFavoriteUseCase, each given 0 as well.
        module.indexPrimaryType(FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = AdditionalItemsUseCase::class,
                qualifier = null,
                definition = SwitchingFactoryDefinitionA(0),
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            )
        ))

        // CatalogPresenter is a factory entry, so each caller receives its own presenter.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CatalogPresenter::class,
                    qualifier = null,
                    definition = ServiceDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ContentLoader is app.content.loader.ContentLoader. It is a factory entry built by
        // app.inject's DataSourceDefinitions.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ContentLoader::class,
                    qualifier = null,
                    definition = DataSourceDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // From here through ProductEntity, every entry is a singleton except ResultPair. Each
        // singleton is made once, on first use, and then shared.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RewardMapper::class,
                    qualifier = null,
                    definition = UseCaseDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // OrderInteractor sits in app.mapper and is a singleton, so one instance serves every
        // caller.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = OrderInteractor::class,
                    qualifier = null,
                    definition = RepositoryDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // RewardParamsMapper is built by app.inject's SessionDefinitions given 1, and the result
        // is kept after the first lookup.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RewardParamsMapper::class,
                    qualifier = null,
                    definition = SessionDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // Because LocaleResolver is a singleton, whatever it works out at construction stays fixed
        // for later lookups. Koin does not build a second one.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = LocaleResolver::class,
                    qualifier = null,
                    definition = RegionDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // RedeemedRewardMapper comes from app.mapping, not app.mapper. It is a singleton built by
        // CoordinatorDefinitions.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RedeemedRewardMapper::class,
                    qualifier = null,
                    definition = CoordinatorDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // RewardFilter, from app.pairs, is shared, while ResultPair from the same package, on the
        // next entry, is not.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RewardFilter::class,
                    qualifier = null,
                    definition = ListDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ResultPair is the one factory entry in this block of singletons, so each lookup gets a
        // fresh object.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ResultPair::class,
                    qualifier = null,
                    definition = ViewModelDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // RewardStatusMapper is built once by app.inject's ProviderDefinitions and then reused.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RewardStatusMapper::class,
                    qualifier = null,
                    definition = ProviderDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // This CoreDefinitions is the class from app.di. The one used for SurveyResultMapper is
        // this package's class of the same simple name, imported as CoreDefinitions5, and the two are
        // not interchangeable.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AvailabilityMapper::class,
                    qualifier = null,
                    definition = CoreDefinitions(2),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // SyncDefinitions comes from the package di, not app.di. Unlike DataDefinitions and
        // TimeDefinitions from that same package, it is given 1 rather than 2.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ChildrenMapper::class,
                    qualifier = null,
                    definition = SyncDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // PromoMapper is built by di.DataDefinitions given 2 and kept as a singleton.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = PromoMapper::class,
                    qualifier = null,
                    definition = DataDefinitions(2),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ProductAnalyticsMapper is built by di.TimeDefinitions given 2 and kept as a singleton.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductAnalyticsMapper::class,
                    qualifier = null,
                    definition = TimeDefinitions(2),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ProductItemMapper is built by app.di5's PreferencesDefinitions and kept as a singleton.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductItemMapper::class,
                    qualifier = null,
                    definition = PreferencesDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // HatchDefinitions has no import, so it is this package's class. ActivityGrouper is the
        // only app.activities type registered as a singleton.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ActivityGrouper::class,
                    qualifier = null,
                    definition = HatchDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // CoreDefinitions5 is app.di6.CoreDefinitions, renamed on import only so that it does not
        // clash with app.di.CoreDefinitions.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SurveyResultMapper::class,
                    qualifier = null,
                    definition = CoreDefinitions5(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ContextDefinitions has no import and comes from this package. It is a different class
        // from app.di5's ContextServiceDefinitions, which builds DetailsMapper further down.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ErrorMapper::class,
                    qualifier = null,
                    definition = ContextDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ProductConverter is built by app.di5's ConverterDefinitions and shared once made.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductConverter::class,
                    qualifier = null,
                    definition = ConverterDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // This entry and the next three register app.conversation.mapping mappers as singletons.
        // ProductRecommendationMapper, from the same package, was registered earlier, also as a
        // singleton.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SortedPromoDetailMapper::class,
                    qualifier = null,
                    definition = PromoDetailDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // SortedLocationMapper is built by app.di5's PresenterServiceDefinitions.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SortedLocationMapper::class,
                    qualifier = null,
                    definition = PresenterServiceDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ConversationItemMapper is built by app.di5's AppServiceDefinitions.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ConversationItemMapper::class,
                    qualifier = null,
                    definition = AppServiceDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // SortedProductMapper is built by app.di5's ClientServiceDefinitions.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SortedProductMapper::class,
                    qualifier = null,
                    definition = ClientServiceDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // StoreMapper is mapper.StoreMapper, from a top-level package rather than app.mapper.
        // Importing a class of the same name from elsewhere would change the key.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = StoreMapper::class,
                    qualifier = null,
                    definition = UseCaseServiceDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // DetailsMapper uses app.di5's ContextServiceDefinitions, not this package's
        // ContextDefinitions used for ErrorMapper.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DetailsMapper::class,
                    qualifier = null,
                    definition = ContextServiceDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ProductEntity is the last singleton. Every entry after it is a factory.
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductEntity::class,
                    qualifier = null,
                    definition = CacheServiceDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
            )
        )

        // GetActivityByIdUseCase is built fresh on each lookup by app.di5's
        // ReviewServiceDefinitions.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetActivityByIdUseCase::class,
                    qualifier = null,
                    definition = ReviewServiceDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // RedeemUseCase is app.activities.RedeemUseCase, a separate key from app.feed's Redeemer
        // registered earlier.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RedeemUseCase::class,
                    qualifier = null,
                    definition = ContentServiceDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ActivityCompletionChecker is built by app.di5's RepositoryServiceDefinitions, a new one
        // per lookup.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ActivityCompletionChecker::class,
                    qualifier = null,
                    definition = RepositoryServiceDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ShareRewardUseCase comes from app.feed. ShareProductUseCase, two entries down, is the
        // app.product counterpart with its own definition.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ShareRewardUseCase::class,
                    qualifier = null,
                    definition = ViewModelServiceDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // StashApiTokenRefAdapter is built by app.di5's StoreServiceDefinitions, a new one per
        // lookup.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = StashApiTokenRefAdapter::class,
                    qualifier = null,
                    definition = StoreServiceDefinitions(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // ShareProductUseCase uses SwitchingFactoryDefinitionB given 0.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ShareProductUseCase::class,
                    qualifier = null,
                    definition = SwitchingFactoryDefinitionB(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // EventGeofenceFactory is an app.di2 class constructed here with 1, unlike the lowercase
        // app.di2 values, which are passed as they are.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = FeedItemMapper::class,
                    qualifier = null,
                    definition = EventGeofenceFactory(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // The last entry. SearchSuggestionMapper is built by app.di2's HomeScreenFactory given 1,
        // a new one per lookup.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SearchSuggestionMapper::class,
                    qualifier = null,
                    definition = HomeScreenFactory(1),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )
    }
}
