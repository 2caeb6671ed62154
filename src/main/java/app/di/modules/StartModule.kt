package app.di.modules

import app.host.ActivityResultNotifier
import app.feed.refresh.ProductFavoritesViewModel
import app.feed.refresh.FavoritesViewModel
import app.commerce.ProductFeedViewModel
import app.activities.NetworkErrorMapper
import app.datasource.DataFetcher
import app.di10.CardViewModelDefinitions
import app.rewards.EditorViewModel
import app.rewards.ItemKey
import app.rewards.ItemsViewModel
import app.rewards.RewardDetailViewModel
import app.rewards.RewardRedeemTracker
import app.rewards.RewardDetailViewModel2
import app.di10.RemoteConfigDefinitions
import app.feed.ShareRewardUseCase
import app.download.DownloadHelper
import app.profile3.RewardsHistoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import app.eventlocation.EventLocationDtoToRecordMapper
import app.mapper.ProductDetailMapper
import events.CodeRedemptionService
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import app.stash.StoreService
import app.di.feature.FeatureDefinitionFactory
import app.di10.AnalyticsDefinitions
import app.di10.FunctionsDefinitions
import app.receipt.capture.ReceiptCapture
import app.receipt.form.CommerceViewModel
import app.receipt.source.ReceiptSource
import app.receipt4.ReceiptParser
import app.receipt4.ReceiptParser2
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import receipt.DateFormatter
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import analytics.recommendations.AnalyticsService
import analytics.recommendations.ProductRepository as RecommendationProductRepository
import app.analytics.AnalyticsTracker
import app.commerce.ProductDetailViewModel
import app.commerce.ShareStore
import app.commerce.ShareViewModel
import store.StoreSource
import app.di10.CommerceViewModelDefinitions
import app.di4.SiteApiFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import app.profile2.LogoutUseCase
import app.profile3.DeleteAccountViewModel
import app.stash.profile.AppNavigator
import app.profile3.EditProfileViewModel
import app.profile3.ProfileValidators
import app.activities.ShareActivityUseCase
import com.galdatec.hatch.feed.domain.usecase.activity.CreditActivityUseCase
import app.activities.SurveySource
import app.commerce.EarnDetailViewModel
import app.di10.DateFormatDefinitions
import app.mapper.ErrorResultMapper
import app.activities.ActivityCodeFilter
import app.activities.ActivityFilter
import app.commerce.SurveyViewModel
import app.commerce.SurveyViewModel2

/**
 * No module of the first commit registers these: StoreService, which the sign-in repository is
 * built with; the code redemption that the check-in use case (app.di2.AppModule) is built with, and
 * the two mappers of the activity lookup; DataFetcher, which StatusViewModel (app.di13.ServiceModule) is built with.
 * The redeem of a reward: the one RewardRedeemTracker that the reward detail and the
 * redeem screens share, the redeem screen's EditorViewModel (app.di10.CardViewModelDefinitions), the
 * review screen's RewardDetailViewModel, given the shipping address, and the success screen's
 * ItemsViewModel; the rewards history's download manager and view model. The profile's logout use case (app.profile2) and the edit-profile screen's view model with its validators and size charts.
 */
val StartModule: Module = module {
    single { StoreService() }
    // The activity's results that LocationSettingsHelper waits on (the location settings' dialog);
    // no module registers them.
    single { ActivityResultNotifier() }
    factory { ProductDetailMapper() }
    factory { NetworkErrorMapper() }
    factory { CodeRedemptionService(get(), get(), get()) }
    // The event locations' mapper of events.EventLocationFetcher (app.di2.AppModule's geofence
    // sync), which no module registers.
    factory { EventLocationDtoToRecordMapper() }
    factory { DataFetcher(get()) }
    // The product details (CommerceDetailFragment), as StartModule builds them; no module registers the screen's view model, its analytics tracker or the events
    // API that its product-view event goes to (app.di4.SiteApiFactory).
    single { SiteApiFactory()(this, it) }
    factory { RecommendationProductRepository(get()) }
    factory { AnalyticsService(get(), get()) }
    factory { AnalyticsTracker(get()) }
    viewModel { CommerceViewModelDefinitions(0)(this, it) as ProductDetailViewModel }
    // The content store of the share screen (ShareStore) and of app.inject's content source, and the
    // share screen's view model: no module registers them.
    single { StoreSource() }
    viewModel { ShareViewModel(it.get(), ShareStore(get())) }
    // The favourites' products page (ProductFavoritesFragment): its view model, which no module registers.
    viewModel { ProductFavoritesViewModel(get(), get(), get(), get()) }
    viewModel { FavoritesViewModel(it.getOrNull(), get()) }
    single { RewardRedeemTracker() }
    viewModel { RewardDetailViewModel(get(), it.get(), get(), get()) }
    // The reward detail's view model (app.di10.RemoteConfigDefinitions' kind 0); no module registers it.
    viewModel { RemoteConfigDefinitions(0)(this, it) as RewardDetailViewModel2 }
    viewModel { CardViewModelDefinitions()(this, it) as EditorViewModel }
    viewModel { ItemsViewModel(get()) }
    // The reward list's view model, given its list state (ScopeProvider); no module registers it.
    viewModel { ItemKey(get(), get(), get(), it.get()) }
    // The feeds' list states (FeedScopeDefinitions), which their fragments' parameter providers read; no module holds them.
    scope(org.koin.core.qualifier.named("UiScope")) { app.di10.FeedScopeDefinitions()(this) }
    // The search page's view model (SearchFeedBinding); no module registers it.
    viewModel { ProductFeedViewModel(get(), get(), get(), get()) }
    // The rewards history: the download manager and its view model, which no module registers.
    factory { DownloadHelper(androidContext()) }
    viewModel { RewardsHistoryViewModel(get(), get()) }
    factory { LogoutUseCase(get(), get(), get(), get(), get()) }
    // The delete-account screen's view model and what it takes: no first-commit module defines it.
    factory { AppNavigator(get()) }
    viewModel { DeleteAccountViewModel(get(), get(), get(), get()) }
    // The main screen's profile page (ProfileFragment): no module registers its view model.
    viewModel { app.profile3.ProfileEditViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel {
        EditProfileViewModel(get(), get(), get(named("sizeCategories")),
            ProfileValidators(get(), get(), get(), get(), get(), get(), get(), get()),
            get(), get(), get(), get(), get())
    }
    // The activity filter (the first commit's SurveyFilter) that app.di6.AppModule hands the earn
    // list's GetActivitiesUseCase and the surveys' GetNextSurveyUseCase: ActivityCodeFilter, the
    // activities of channel "21"; no module registers it. No module registers the survey's view model.
    factory<ActivityFilter> { ActivityCodeFilter() }
    // The activity converter that GetActivitiesUseCase takes (app.di6's BundleOrStatsFactory
    // resolves it as app.mapper.ActivityFilter); no module registers it.
    single { app.mapper.ActivityConverter() }
    viewModel { SurveyViewModel2(it.get(), get(), get(), get(), get()) }
    viewModel { SurveyViewModel(it.get(), get(), get(), get(), get()) }
    // The activity detail's view model (app.di10.DateFormatDefinitions' kind 0) with the code
    // redemption, favourite and additional items that app.di6.AppModule gives it; the share use
    // case takes the web domain ("4701") as ShareRewardUseCase does. No module registers these nor the
    // redeem's error mapper (app.di5.ContentServiceDefinitions' RedeemUseCase takes it).
    factory { ErrorResultMapper() }
    factory { SurveySource(get(), get(), get()) }
    factory { ShareActivityUseCase(get(named("4701"))) }
    // The points of an activity claimed as its link opens, credited by the creditActivity function.
    factory { CreditActivityUseCase(get(), get()) }
    viewModel { DateFormatDefinitions(0)(this, it) as EarnDetailViewModel }

    // The receipt scanner (ScannerFragment): the other kinds of four first-commit definitions that
    // no module of it registers, its view model (FeatureDefinitionFactory), the text recognizer's
    // options on the cached thread pool (AnalyticsDefinitions), the in-store parser
    // (FunctionsDefinitions) with its date format (DateFormatDefinitions); the online parser, the
    // recognizer and the camera side.
    single<Executor>(named("NEW_CACHED_THREAD_POOL_EXECUTOR")) { Executors.newCachedThreadPool() }
    factory { AnalyticsDefinitions(2)(this, it) as TextRecognizerOptions }
    factory { DateFormatDefinitions(2)(this, it) as DateFormatter }
    factory { FunctionsDefinitions(2)(this, it) as ReceiptParser }
    factory { ReceiptParser2(get()) }
    factory { ReceiptSource(get()) }
    factory { ReceiptCapture(androidContext(), get(named("NEW_CACHED_THREAD_POOL_EXECUTOR"))) }
    viewModel { FeatureDefinitionFactory(1)(this, it) as CommerceViewModel }
    // The promo detail's view model and the promo's sources, which no module registers (its promo
    // box comes from app.stores.ui.StoreModuleLambda, the content loader, promo source and sorted
    // promo mapper from app.di6.AppModule).
    factory { app.content.loader.SourceRepository(get(), get()) }
    viewModel { app.commerce.PromoDetailViewModel(it.get(), get(), get(), app.promo.SharePromoUseCase(), get<address.regions.DeepLinkResolver>(), get()) }

    // The home feed's view model (HomeFeedFragment) with the unread count of the store chats, and
    // the store check-in screen's view model with its geofence stores; no module registers them.
    factory { app.conversations.ConversationParticipantFinder(get()) }
    factory { app.conversations.GetUnreadMessagesCountUseCase(get(), get()) }
    factory { app.di6.PricingOrStoreFactory(0)(this, it) as app.product.GetHomeFeedItems }
    viewModel { app.commerce.HomeViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { app.conversations.GeofenceStoreLoader(get(), mapper.StoreMapper) }
    factory { app.conversations.UnreadCountUpdater(get()) }
    viewModel {
        app.commerce.StoreCheckinViewModel(it.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), androidApplication())
    }

    // The earn list's view model, given its list state (EarnFeedDataProvider), as
    // FunctionsDefinitions builds it, which no module registers.
    viewModel { FunctionsDefinitions(0)(this, it) as app.commerce.SectionKey }

    // The conversation screen's view model (ChatPageFragment), given its Params, as
    // LoggingAndViewModelDefinition builds it, and the use cases it takes; no module registers them.
    viewModel { app.di4.LoggingAndViewModelDefinition(1)(this, it) as app.conversation.ConversationViewModel }
    factory { app.conversations.ConversationSyncHandler(get(), get()) }
    factory { app.conversations.SendMessageUseCase(get(), get()) }
    factory { app.conversations.SdkInstance(get()) }
    factory { app.conversations.CreateConversationUseCase(get()) }
    factory { app.conversations.GetProductLinkPreviewUseCase(get()) }
    factory { app.conversations.GetMyFavStoreConversationUseCase(get(), get()) }
    // The chat inbox's loader, which its view model (app.di11.ReceiptModule) takes; no module registers it.
    factory { app.conversations.InboxLoader(get(), get()) }

    // The favourite rewards page (FavoriteRewardsFragment): its list state in "ProfileUiScope", as
    // FavRewardsFeedProvider reads it, and its view model over the favourite rewards' loader
    // (as di.feature.FeatureModule's builds it, with its item cache); no module registers them.
    scope(org.koin.core.qualifier.named("ProfileUiScope")) {
        scoped(org.koin.core.qualifier.named("favRewardsFeedData")) { app.commerce.StoreListViewState() }
    }
    factory { app.recommendations.RewardItemCache() }
    viewModel {
        app.feed.refresh.CategoryFeedLoader(app.feed.helpers.FavoriteSection.FAV_REWARDS, it.get(), app.recommendations.RewardActivityLoader,
            app.di6.ItemOrHelperFactory(1)(this, it) as address.regions.AsyncTask<*, *>, android.net.Uri.parse("galdatec://main/home-favorites-rewards"))
    }

    // What di.feature.FeatureModule's ProductIdsCheck (app.di6.ServiceFactory's kind 1) resolves
    // before it builds the check; no module registers it.
    factory { app.recommendation.RecommendationSource() }

    // The commerce feed's view model (CommerceFeedBaseFragment), given its list state
    // (CommerceFeedDataProvider), as AnalyticsDefinitions builds it; no module registers it.
    viewModel { AnalyticsDefinitions(0)(this, it) as app.commerce.FeedViewModel }

    // The stash page's view model (StashFragment): its header over the signed-in profile; no module
    // registers it.
    viewModel { app.commerce.StashViewModel(get(), get()) }

    // What app.di11.ReceiptModule's app.store.StoreService takes and no module registers: the
    // device's location client and the store hours' and open state's formatters.
    factory { com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(androidContext()) }
    single { hours.StoreHoursFormatter }
    single { app.storeformat.StoreFormatter }
}
