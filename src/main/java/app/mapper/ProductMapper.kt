package app.mapper

/**
 * The product mapper single of the sync module (di.syncModule), handed to CatalogPresenter with the
 * product cache (ServiceDefinitions(1)); its callers read nothing from it yet.
 */
class ProductMapper
