/*
 * Koin definitions where only LoadingViewModel takes parameters at resolution; the others build
 * instances without arguments.
 */
package app.di2

import app.deeplink.LoadingViewModel
import app.home.HomeStateCache
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import org.koin.core.definition.Definition
import app.search.SearchSuggestionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val homeStateCacheFactory: Definition<HomeStateCache> = { HomeStateCache() }

/**
 * The first two resolution parameters supply the link and flag; five more dependencies come from
 * the scope.
 */
val loadingViewModelFactory: Definition<LoadingViewModel> = { (link: MainScreenLink, flag: Boolean) ->
    LoadingViewModel(link, flag, get(), get(), get(), get(), get())
}

/**
 * Definition keyed by kind, as app.di6.AppModule registers it: kind 1 builds a new
 * SearchSuggestionMapper.
 */
class HomeScreenFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Ignores kind and params: each call returns a new SearchSuggestionMapper.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = SearchSuggestionMapper()
}
