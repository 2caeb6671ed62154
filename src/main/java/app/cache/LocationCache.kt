package app.cache

/**
 * The event locations' cache that app.di2's eventLocationCacheFactory registers. No caller reads a
 * member of it yet.
 */
class LocationCache
