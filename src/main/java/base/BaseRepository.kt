package base

/**
 * Common supertype of the app's repositories, mappers and data sources.
 */
abstract class BaseRepository
