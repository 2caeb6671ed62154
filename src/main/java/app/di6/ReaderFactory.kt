package app.di6

import app.coroutines.PageLoader
import kotlin.jvm.functions.Function2
import product.SearchResultsLoader

class ReaderFactory : Function2<df.a_2, af.a_2, SearchResultsLoader> {
    /**
     * Builds a new SearchResultsLoader around PageLoader on each call.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): SearchResultsLoader =
        SearchResultsLoader(scope.b(null, null, PageLoader::class))
}
