package app.product

/**
 * The product search that app.di6.EmptyServiceFactory builds. The factory resolves the
 * recommendation repository, the product cache and the DTO mapper but passes none of them on.
 */
class ProductSearch
