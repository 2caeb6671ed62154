/*
 * Returns whatever EncodedStrings.resolve produces for this fixed literal; the Koin scope and
 * parameters are ignored.
 */
package config

import encoding.EncodedStrings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Value4112Supplier : Function2<Scope, ParametersHolder, String> {
    override fun invoke(p1: Scope, p2: ParametersHolder): String = EncodedStrings.resolve("NkxjSUh6VW9BQUFBQUl4ZG1ldDd2UzYyX3pQRFZOVUNpNVdkS0pRZg==")
}
