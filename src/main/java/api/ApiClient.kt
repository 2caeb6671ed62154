package api

/**
 * The API client that di3.ServiceFactory builds over [core]; the first commit names it there alone
 * and calls no member of it.
 */
class ApiClient(val core: HttpModule)
