/*
 * Registers the store use cases with Koin as factories, so each injection builds a new instance
 * with its constructor arguments resolved from the container.
 */
package di

import app.store4.FetchStoresUseCase
import app.store4.GetStoreChatStateUseCase
import app.store4.GetStoreUseCase
import app.store4.SearchStoresUseCase
import app.store4.UpdateFavoriteStoreUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val appModule = module {
    factory { FetchStoresUseCase(get(), get()) }
    factory { GetStoreChatStateUseCase(get()) }
    factory { GetStoreUseCase(get(), get()) }
    factory { UpdateFavoriteStoreUseCase(get(), get(), get()) }
    // factoryOf resolves each constructor parameter by type, like the explicit get() calls above.
    factoryOf(::SearchStoresUseCase)
}
