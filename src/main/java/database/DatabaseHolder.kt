package database

import io.objectbox.BoxStore

/**
 * Holds the app's one ObjectBox store. HatchApplication.initObjectBox sets it at start, before any
 * store reads it.
 */
object DatabaseHolder {
    lateinit var boxStore: BoxStore

    /** The store the boxes of stores, countries, favourites, promos and geofences come from. */
    val mainDatabaseBox: BoxStore
        get() = boxStore
}
