package app.di10

import app.commerce.StoreListViewState
import java.util.concurrent.Executors

class CachedThreadPoolDefinitions(val kind: Int): Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        params: af.a_2
    ): Any {
        return when (kind) {
            // Kind 0 backs the earnFeedData registration.
            0 -> {
                StoreListViewState()
            }
            else -> {
                // Each call creates a separate unbounded pool.
                Executors.newCachedThreadPool()
            }
        }
    }
}
