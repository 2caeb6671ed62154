package app.network.headers

/**
 * AppModules' name for the [TokenProvider] that AuthHeaderInterceptor takes: its single (from
 * app.di10.MiscDefinitions kind 1) hands out the AuthRepository, which implements TokenProvider.
 */
typealias RequestHeaders = TokenProvider
