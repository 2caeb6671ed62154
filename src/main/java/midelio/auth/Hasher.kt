package midelio.auth

/**
 * The hasher a SignatureBuilder is built with. SigningInterceptor computes the MD5 and HMAC-SHA256
 * itself, so nothing is called on it.
 */
class Hasher
