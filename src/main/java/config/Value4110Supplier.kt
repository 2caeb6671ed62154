/*
 * Ignores the Koin scope and parameters and returns the result of resolving one constant literal.
 */
package config

import encoding.EncodedStrings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Value4110Supplier : Function2<Scope, ParametersHolder, String> {
    override fun invoke(p1: Scope, p2: ParametersHolder): String = EncodedStrings.resolve("aHR0cHM6Ly93d3cuenVtaWV6LmNvbS9yZXN0L1YxLw==")
}
