/*
 * Registers store repositories and database stores with Koin, and defines small store and result
 * helper lambdas.
 */
package app.stores.ui

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import address.regions.Either
import app.checkin2.CodeRedemptionRepository
import app.checkin2.StoreRepository
import app.checkin2.StoresRepository
import app.database.stores.PromoDetailStore
import app.database.stores.StoreDbStore
import store.StoreModel

val StoreNameSelector: (StoreModel) -> Any? = { it.name }

/**
 * Repositories are factories, so each injection gets a new instance, while the two stores are
 * singletons.
 */
val StoreModuleLambda: Module.() -> Unit = {
    factoryOf(::StoreRepository)
    factoryOf(::StoresRepository)
    single { StoreDbStore }
    single { PromoDetailStore }
    factoryOf(::CodeRedemptionRepository)
}

/**
 * Folds both sides to no-ops, discarding any result.
 */
val ResultFolder: (Either<*, *>) -> Unit = { it.fold({ }, { }) }
