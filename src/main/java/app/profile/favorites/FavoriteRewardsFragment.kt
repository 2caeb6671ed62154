package app.profile.favorites

import app.feed.refresh.CategoryFeedLoader

class FavoriteRewardsFragment : BaseFragment() {

    override val title: String = "favorite rewards"

    /**
     * Kept as a field so one provider instance is handed to the view model factory.
     */
    private val feedProvider = FavRewardsFeedProvider()

    // Resolved lazily from this fragment's view model store, creation extras and scope
    override val viewModel: CategoryFeedLoader by lazy(LazyThreadSafetyMode.NONE) {
        // NONE means no locking, so the first read must come from a single thread.
        B9.a_2.a(CategoryFeedLoader::class, viewModelStore, defaultViewModelCreationExtras, Me.a_2.b(this), feedProvider)
    }
}
