package fallback

/** What app.di6.CacheOrEmptyFactory builds for every variant but 0: a cache with nothing in it. */
class EmptyCache
