package midelio.auth

/**
 * ServiceDefinitionB's name for the service that SigningInterceptor takes third. The interceptor
 * makes its own timestamp and calls nothing on it.
 */
typealias NonceGenerator = StoreService
