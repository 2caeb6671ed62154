/*
 * Builds a CountryRepository for Koin, resolving each of its five constructor dependencies from
 * the given scope by the parameter's type.
 */
package app.country2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CountryRepositoryFactory : (Scope, ParametersHolder) -> CountryRepository {

    override fun invoke(scope: Scope, params: ParametersHolder): CountryRepository {
        // The params argument is never read, so every dependency must come from the scope.
        return CountryRepository(
            api = scope.get(),
            sessionManager = scope.get(),
            sessionClearer = scope.get(),
            preferences = scope.get(),
            database = scope.get()
        )
    }
}
