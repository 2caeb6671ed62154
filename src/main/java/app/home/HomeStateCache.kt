package app.home

/**
 * The home screen's state cache that app.di2's homeStateCacheFactory registers. No caller reads a
 * member of it yet.
 */
class HomeStateCache
