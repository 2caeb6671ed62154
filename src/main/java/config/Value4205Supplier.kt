/*
 * Ignores the Koin scope and parameters and returns the string resolved from a constant literal.
 */
package config

import encoding.EncodedStrings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Value4205Supplier : Function2<Scope, ParametersHolder, String> {
    override fun invoke(p1: Scope, p2: ParametersHolder): String = EncodedStrings.resolve("SXVaM3paVDIyVU9aS0plbDZsbk8ybWs3aVRzS0tZN24=")
}
