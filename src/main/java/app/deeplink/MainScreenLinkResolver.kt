/*
 * Runs one of two actions, chosen by tag. Tag 0 maps the main fragment's screenPath argument to a
 * MainScreenLink. Any other tag calls navigateOnClose on an EarnDetailViewModel and returns Unit.
 * arg must have the type that matches its tag, or the cast throws.
 */
package app.deeplink

import app.commerce.EarnDetailViewModel
import com.galdatec.hatch.presentation.FragmentArgumentsProvider
import com.galdatec.hatch.presentation.MainFragment
import com.galdatec.hatch.uicommon.navigation.MainScreenLink

class MainScreenLinkResolver(
    val arg: Any,
    val tag: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                val bundle = FragmentArgumentsProvider(arg as MainFragment).invoke()
                // With no screenPath argument there is no link.
                val screenPath = MainFragmentArgs.fromBundle(bundle).screenPath ?: return null
                // Order matters: the first candidate whose path ends with screenPath is returned.
                val candidates = listOf(
                    MainScreenLink.Profile.ProfileById.toString() to MainScreenLink.Profile.ProfileById,
                    "galdatec://main/home-favorites-rewards" to MainScreenLink.Home.Favorites.Rewards,
                    "galdatec://main/home-favorites-products" to MainScreenLink.Home.Favorites.Products,
                    "galdatec://main/home-home_feed" to MainScreenLink.Home.HomeFeed,
                    "galdatec://main/home-stash_feed-reward" to MainScreenLink.Home.StashFeed.Reward,
                    "galdatec://main/home-stash_feed-earn" to MainScreenLink.Home.StashFeed.Earn,
                    "galdatec://main/home-commerce_feed" to MainScreenLink.Home.CommerceFeed,
                    "galdatec://main/home-more" to MainScreenLink.Home.More,
                    "galdatec://main/scanner" to MainScreenLink.Scanner2,
                    "galdatec://main/search" to MainScreenLink.Search
                )
                for ((path, link) in candidates) {
                    // This is a case-sensitive suffix test. A screenPath of "search" or
                    // "main/search" resolves to Search, "more" resolves to Home.More, and a path
                    // with no match returns null.
                    if (path.endsWith(screenPath, false)) return link
                }
                return null
            }
            else -> {
                (arg as EarnDetailViewModel).navigateOnClose()
                return Unit
            }
        }
    }
}
