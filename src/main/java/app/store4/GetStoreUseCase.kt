package app.store4

/**
 * The store use case as the use-case module registers it (GetStoreUseCase(get(), get())): the one
 * that finds a store by its id among the synced stores.
 */
typealias GetStoreUseCase = GetUserFavoriteStoreUseCase
