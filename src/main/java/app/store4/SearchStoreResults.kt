package app.store4

/** The store search's result, under the name the store list mapper imports. */
typealias SearchStoreResults = SearchStoresUseCase.SearchStoreResults
