package midelio.auth

/**
 * The service SigningInterceptor is built with: the same service that AuthRepository takes. The
 * interceptor keeps no reference to it and calls nothing on it.
 */
typealias StoreService = app.stash.StoreService
