package app.product

/**
 * app.di6.AppModule registers EmptyServiceFactory, which builds a ProductSearch, under this name,
 * and ServiceFactory resolves it by this name; neither name is used elsewhere, so they are one
 * class.
 */
typealias ProductLookup = ProductSearch
