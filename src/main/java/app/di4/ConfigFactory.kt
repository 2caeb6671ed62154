/*
 * Koin factory that builds MideLioCredentials from the String definitions qualified "4206" and
 * "4205", passed as the first and second arguments.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import midelio.auth.MideLioCredentials

public class ConfigFactory : (Scope, ParametersHolder) -> MideLioCredentials {
    override fun invoke(scope: Scope, p: ParametersHolder): MideLioCredentials = MideLioCredentials(scope.get(String::class, StringQualifier("4206"), null), scope.get(String::class, StringQualifier("4205"), null))
}
