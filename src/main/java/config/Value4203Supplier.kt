/*
 * Returns EncodedStrings.resolve of a constant literal for Koin; the scope and parameter arguments
 * play no part.
 */
package config

import encoding.EncodedStrings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Value4203Supplier : Function2<Scope, ParametersHolder, String> {
    override fun invoke(p1: Scope, p2: ParametersHolder): String = EncodedStrings.resolve("c2hhMjU2L1JRZVprQjQyem5VZnNESUlGV0lSaVlFY0tsN25Id05Gd1dDcm5NTUpiVmM9")
}
