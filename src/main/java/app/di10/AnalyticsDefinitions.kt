package app.di10

import android.app.Application
import android.content.Context
import app.backend.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import app.commerce.FeedViewModel
import app.commerce.StoreListViewState
import address.regions.UserProfile
import navigation.AppNavigator
import app.product.GetCommerceFeedItems
import java.util.concurrent.Executor
import z8.a_2

/**
 * Factory keyed by kind; any value other than 0 or 1 builds a_2.
 */
class AnalyticsDefinitions(val kind: Int): Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        params: af.a_2
    ): Any {
        return when (kind) {
            0 -> {
                // Parameter index 0 must hold a StoreListViewState; it is passed third to the
                // constructor.
                val viewState = params.a(0, StoreListViewState::class) as StoreListViewState
                FeedViewModel(
                    scope.b(null, null, Application::class) as Application,
                    scope.b(null, null, AppNavigator::class) as AppNavigator,
                    viewState,
                    scope.b(null, null, UserProfile::class) as UserProfile,
                    scope.b(null, null, GetCommerceFeedItems::class) as GetCommerceFeedItems
                )
            }
            1 -> {
                AnalyticsLogger(
                    FirebaseAnalytics.getInstance(
                        scope.b(null, null, Context::class) as Context
                    ),
                    scope.b(null, null, UserProfile::class) as UserProfile
                )
            }
            else -> {
                // The Executor is looked up by qualifier, so it must be registered under this
                // exact name.
                a_2(
                    scope.b(null, bf.a_2("NEW_CACHED_THREAD_POOL_EXECUTOR"), Executor::class) as Executor
                )
            }
        }
    }
}
