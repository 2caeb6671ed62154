/*
 * Builds the HttpErrorMapper single on the CROWD_TWIST_NETWORK_MOSHI, the same Moshi HatchApi
 * uses, not the Magento one with its custom adapters.
 */
package app.di4

import com.squareup.moshi.Moshi
import errormapping.HttpErrorMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class NetworkServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = HttpErrorMapper(scope.get<Moshi>(StringQualifier("CROWD_TWIST_NETWORK_MOSHI")))
}
