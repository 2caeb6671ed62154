/*
 * Ignores both Koin arguments and returns EncodedStrings.resolve applied to one fixed literal.
 */
package config

import encoding.EncodedStrings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Value4201Supplier : Function2<Scope, ParametersHolder, String> {
    override fun invoke(p1: Scope, p2: ParametersHolder): String = EncodedStrings.resolve("aHR0cHM6Ly9hcGkxNC5jcm93ZHR3aXN0LmNvbS92Mi8=")
}
