package app.di2

import app.deeplink.LoadingViewModel
import app.home.HomeStateCache
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import org.koin.core.definition.Definition

val homeStateCacheFactory: Definition<HomeStateCache> = { HomeStateCache() }

/**
 * Callers must pass the link first, then the flag. The other five arguments are resolved from the
 * container.
 */
val loadingViewModelFactory: Definition<LoadingViewModel> = { (link: MainScreenLink, flag: Boolean) ->
    LoadingViewModel(link, flag, get(), get(), get(), get(), get())
}
