package midelio.auth

/**
 * The MideLio signing configuration SigningInterceptor is built with. The interceptor keeps no
 * reference to it and reads nothing from it.
 */
class MideLioConfig
