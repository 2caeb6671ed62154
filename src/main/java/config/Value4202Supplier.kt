/*
 * Koin definition that ignores its scope and parameters and returns the resolved form of a fixed
 * literal.
 */
package config

import encoding.EncodedStrings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Value4202Supplier : Function2<Scope, ParametersHolder, String> {
    override fun invoke(p1: Scope, p2: ParametersHolder): String = EncodedStrings.resolve("c2hhMjU2L2d3V0VSOTZWMXIzNGlmZHVVOEJkS3ovWkVvS0ZOaUtwSzBUU1RTeERXaG89")
}
