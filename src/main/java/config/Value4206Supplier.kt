/*
 * Koin definition returning EncodedStrings.resolve of a fixed literal, without reading its scope
 * or parameters.
 */
package config

import encoding.EncodedStrings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Value4206Supplier : Function2<Scope, ParametersHolder, String> {
    override fun invoke(p1: Scope, p2: ParametersHolder): String = EncodedStrings.resolve("RkhQa2w1bk1jNTNyb0dieVNPWWZtU1Q1aUFzRjVEZmo=")
}
