package app.mapper

/**
 * The app module registers this as a singleton. No caller reads any member of it.
 */
class ProductEntity
