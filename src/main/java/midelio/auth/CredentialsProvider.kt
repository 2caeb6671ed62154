package midelio.auth

/**
 * Gives SigningInterceptor the MideLio credentials whose user key, or private key without a user
 * token, signs each request.
 */
open class CredentialsProvider(val credentials: MideLioCredentials)
