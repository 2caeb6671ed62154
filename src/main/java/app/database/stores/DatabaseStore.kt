package app.database.stores

import com.galdatec.hatch.persistence.HatchDatabase

/**
 * The store that AppModule's factory builds per request: on the app's Room database alone, or with
 * the key that the caller passes as the factory's first parameter. Nothing in the app reads a
 * [StoreStore] yet, so it only keeps what it is built from.
 */
class DatabaseStore(val database: HatchDatabase, val key: Any? = null) : StoreStore<Any>
