/*
 * Builds an OkHttp CertificatePinner that pins the host of the URL under qualifier "4201", the
 * same string HatchApi uses as its base URL, to the three pins read from qualifiers "4202" to
 * "4204".
 */
package app.di4

import kotlin.jvm.functions.Function2
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class CertificatePinnerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any {
        val builder = CertificatePinner.Builder()
        // All three pins share one host, and OkHttp accepts a connection when any one of them
        // matches. Each pin must start with sha256/ or sha1/, and the URL must parse, or building
        // throws.
        for (certificate in arrayOf(
            scope.get<String>(StringQualifier("4202")),
            scope.get<String>(StringQualifier("4203")),
            scope.get<String>(StringQualifier("4204"))
        )) builder.pins.add(CertificatePinner.Pin(scope.get<String>(StringQualifier("4201")).toHttpUrl().host, certificate))
        return builder.build()
    }
}
