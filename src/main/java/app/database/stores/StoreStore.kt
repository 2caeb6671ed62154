package app.database.stores

/**
 * What AppModule's store factory hands out, one per request. Nothing in the app reads one yet, so
 * it declares no members.
 */
interface StoreStore<T>
