package midelio.auth

/**
 * The CredentialsProvider that ServiceDefinitionB builds for SigningInterceptor, with the encoder
 * and hasher it was given. SigningInterceptor reads only [credentials] from it.
 */
class SignatureBuilder(
    credentials: MideLioCredentials,
    val encoder: ParamEncoder,
    val hasher: Hasher,
) : CredentialsProvider(credentials)
