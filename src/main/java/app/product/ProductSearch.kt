package app.product

/**
 * What app.di6.EmptyServiceFactory builds, built without the product repository, cache and mapper
 * that it resolves; AppModule registers it as ProductLookup.
 */
class ProductSearch
