package midelio.auth

/**
 * The service SigningInterceptor is built with. The interceptor keeps no reference to it and calls
 * nothing on it.
 */
class StoreService
