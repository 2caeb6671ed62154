package midelio.auth

/**
 * The parameter encoder a SignatureBuilder is built with. SigningInterceptor builds the signed
 * path from the URL's own segments and query, so nothing is called on it.
 */
class ParamEncoder
