package app.di10

import app.commerce.StoreListViewState

// Registers one scoped StoreListViewState per feed, each under its own qualifier
class FeedScopeDefinitions: Function1<ef.a_2, Unit> {
    override fun invoke(
        scope: ef.a_2
    ) {
        // Each kind-0 factory below returns a new StoreListViewState, so the four feeds never
        // share state. Lookups must use these exact qualifier strings.
        scope.b.a(
            Xe.d_2(We.a_2(
                scope.a,
                StoreListViewState::class,
                bf.a_2("homeFeedData"),
                ScopedDefinitions(0),
                We.d_2.Scoped,
                emptyList()
            ))
        )

        scope.b.a(
            Xe.d_2(We.a_2(
                scope.a,
                StoreListViewState::class,
                bf.a_2("commerceFeedData"),
                MainExecutorDefinitions(0),
                We.d_2.Scoped,
                emptyList()
            ))
        )

        scope.b.a(
            Xe.d_2(We.a_2(
                scope.a,
                StoreListViewState::class,
                bf.a_2("earnFeedData"),
                CachedThreadPoolDefinitions(0),
                We.d_2.Scoped,
                emptyList()
            ))
        )

        scope.b.a(
            Xe.d_2(We.a_2(
                scope.a,
                StoreListViewState::class,
                bf.a_2("rewardsFeedData"),
                ReceiptDefinitions(0),
                We.d_2.Scoped,
                emptyList()
            ))
        )
    }
}
