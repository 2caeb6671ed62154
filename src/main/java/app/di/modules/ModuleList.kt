package app.di.modules

import app.activity.activityDataModule
import app.conversations.StoreCheckinModule
import app.country2.CountryModule
import app.di12.ReceiptModule
import app.di.ModuleHolder
import app.di.core.CoreModuleDefinition
import app.di.feature.AppModules
import app.di13.ServiceModule
import app.di3.dependencyModule
import app.di4.NetworkModule
import app.di5.AppKoinModule
import app.di5.HatchDefinitions
import app.di5.ContextDefinitions
import app.di5.CoreDefinitions
import app.di5.PreferenceDefinitions
import app.di5.RepositoryDefinitions
import app.di5.TrackingDefinitions
import app.di7.KoinModuleDefinition
import app.stores.StoresModule
import app.stores.ui.StoreModuleLambda
import com.twilio.conversations.ConversationsDispatchFunction
import config.AppModule as ConfigModule
import di.appConfigModule
import di.appModule as StoreUseCaseModule
import di.data.DataSourceModule
import di.coreModule
import di.dataModule
import di.syncModule
import di.timeModule
import geofencing.EventGeofenceModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every Koin module of the build, in one list: the start (HostCallback) loads them all with
 * modules(ModuleList.modules). A module goes into this list once its file compiles.
 */
object ModuleList {
    val modules: List<Module> = listOf(
        Module().also(app.di6.AppModule()),
        ReceiptModule,
        app.di11.ReceiptModule.module,
        StoresModule,
        module(moduleDeclaration = StoreModuleLambda),
        ConfigModule,
        ContextDefinitions,
        EventGeofenceModule,
        StoreCheckinModule,
        CountryModule.module,
        dataModule,
        timeModule,
        syncModule,
        CoreDefinitions,
        PreferenceDefinitions,
        module(moduleDeclaration = KoinModuleDefinition()),
        Module().also(AppModule()),
        ModuleHolder.module,
        NetworkModule.module,
        activityDataModule,
        RepositoryDefinitions,
        TrackingDefinitions,
        Module().also(AppKoinModule()),
        Module().also { ConversationsDispatchFunction(1)(it) },
        Module().also(CoreModuleDefinition()),
        coreModule,
        appConfigModule,
        AppModules.appModule,
        Module().also(app.inject.AppModule()),
        app.di8.AppModule,
        module(moduleDeclaration = DataSourceModule()),
        Module().also(app.di9.AppModule),
        StoreUseCaseModule,
        ServiceModule,
        dependencyModule,
        app.di2.AppModule,
        HatchDefinitions,
        Module().also(di.feature.FeatureModule()),
        StartModule,
    )
}
