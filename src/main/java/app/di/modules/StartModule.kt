package app.di.modules

import app.activities.GetActivityByIdUseCase
import app.activities.NetworkErrorMapper
import app.activity.ActivityCache
import app.datasource.DataFetcher
import app.di2.NearbyChecker
import app.di2.PerformCheckinUseCase
import app.di5.ReviewServiceDefinitions
import app.di6.BundleOrStatsFactory
import app.eventlocation.EventLocationDtoToRecordMapper
import app.mapper.ProductDetailMapper
import events.CodeRedemptionService
import events.EventLocationFetcher
import org.koin.android.ext.koin.androidContext
import app.profile2.ProfileUpdater
import app.profile2.AuthRepository
import app.stash.StoreService
import com.galdatec.hatch.AppEvents
import com.squareup.moshi.Moshi
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Definitions that the start and the modules of the list read while the modules that hold them are
 * still out of the build, each as its own module gives it: AppEvents (di.dataModule), the auth
 * state repository and the check-in's activity lookup (app.di6.AppModule), the check-in's nearby
 * checker (app.di2.AppModule), and the activity cache (app.di5.CoreDefinitions, whose other single,
 * app.analytics.AppTracker, is missing). Each leaves this module
 * when its own module comes in.
 * No module of the first commit registers these: StoreService, which the sign-in repository is
 * built with; the check-in use case with the code redemption and event locations that it is built
 * with, and the two mappers of the activity lookup; DataFetcher, which StatusViewModel (app.di13.ServiceModule) is built with; the profile
 * updater of EditProfileViewModel2 (BundleOrStatsFactory's other variant); and the Moshi without a
 * qualifier that the profile use cases of app.di9.AppModule take, which is the one that
 * HttpErrorMapper receives (as app.inject.DataSourceDefinitions says).
 */
val StartModule: Module = module {
    single { AppEvents() }
    single { AuthRepository(get()) }
    single { StoreService() }
    single { ActivityCache() }
    factory { ReviewServiceDefinitions(1)(this, it) as GetActivityByIdUseCase }
    factory { ProductDetailMapper() }
    factory { NetworkErrorMapper() }
    factory { NearbyChecker(androidContext(), get(), get()) }
    factory { PerformCheckinUseCase(get(), get(), get(), get()) }
    factory { CodeRedemptionService(get(), get(), get()) }
    factory { EventLocationFetcher(get(), get(), get(), get()) }
    factory { EventLocationDtoToRecordMapper() }
    factory { DataFetcher(get()) }
    factory { BundleOrStatsFactory(1)(this, it) as ProfileUpdater }
    single<Moshi> { get(named("CROWD_TWIST_NETWORK_MOSHI")) }
}
