/*
 * Builds the request SigningInterceptor for kind 0 and the SubmitInStoreReceiptUseCase for any
 * other kind.
 */
package app.di4

import app.receipt2.SubmitInStoreReceiptUseCase
import midelio.auth.SigningInterceptor
import midelio.auth.ProviderFactory
import midelio.auth.NonceGenerator
import midelio.auth.SignatureBuilder
import midelio.auth.ParamEncoder
import midelio.auth.Hasher
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ServiceDefinitionB(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = when (kind) {
        // Only two collaborators come from the scope, resolved by type. ProviderFactory,
        // NonceGenerator, ParamEncoder and Hasher are created right here, so each interceptor owns
        // fresh ones, and replacing them means editing this code.
        0 -> SigningInterceptor(
            ProviderFactory(),
            scope.get(),
            NonceGenerator(),
            SignatureBuilder(
                scope.get(),
                ParamEncoder(),
                Hasher()
            )
        )
        else -> SubmitInStoreReceiptUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
