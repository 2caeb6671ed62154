/*
 * Wraps the scope's PageLoader in a new SearchResultsLoader.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.coroutines.PageLoader
import product.SearchResultsLoader

class ReaderFactory : Function2<Scope, ParametersHolder, SearchResultsLoader> {
    /**
     * The PageLoader is the app.coroutines one, and the parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchResultsLoader =
        SearchResultsLoader(scope.get(PageLoader::class, null, null))
}
