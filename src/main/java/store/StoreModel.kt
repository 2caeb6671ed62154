package store

/** The store model of the store screens under this package's name: the app's store, app.model.Store. */
typealias StoreModel = app.model.Store
