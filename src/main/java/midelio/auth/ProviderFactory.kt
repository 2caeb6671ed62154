package midelio.auth

/**
 * ServiceDefinitionB's name for the signing configuration that SigningInterceptor takes first.
 */
typealias ProviderFactory = MideLioConfig
