/*
 * A fragment titled "favorite rewards" whose CategoryFeedLoader view model is resolved through
 * Koin, with a FavRewardsFeedProvider passed as the parameter definition.
 */
package app.profile.favorites

import app.feed.refresh.CategoryFeedLoader
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class FavoriteRewardsFragment : BaseFragment() {

    override val title: String = "favorite rewards"

    private val feedProvider = FavRewardsFeedProvider()

    // Resolved lazily from this fragment's view model store, creation extras and scope
    override val viewModel: CategoryFeedLoader by lazy(LazyThreadSafetyMode.NONE) {
        // The view model is created on first access, not when the fragment is built. NONE skips
        // locking, so this property must only be read from one thread.
        resolveViewModel(CategoryFeedLoader::class, viewModelStore, null, defaultViewModelCreationExtras, null, getKoinScope(), feedProvider as ParametersDefinition)
    }
}
