/*
 * Koin definition that ignores both of its arguments and yields EncodedStrings.resolve of one
 * fixed literal.
 */
package config

import encoding.EncodedStrings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Value4204Supplier : Function2<Scope, ParametersHolder, String> {
    override fun invoke(p1: Scope, p2: ParametersHolder): String = EncodedStrings.resolve("c2hhMjU2L3IvbUlrRzNlRXBWZG0rdS9rby9jd3h6T01vMWJrNFR5SElsQnlpYmlBNUU9")
}
