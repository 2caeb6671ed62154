/*
 * Builds one of three objects for the Koin container, chosen by the kind set at construction: a
 * FeedViewModel, an AnalyticsLogger or text recognizer options. Koin calls invoke with the
 * resolving scope and the caller's parameters. Each branch pulls its dependencies from that scope
 * by class, so every such class must be bound there or resolution fails.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import android.app.Application
import android.content.Context
import app.backend.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import app.commerce.FeedViewModel
import app.commerce.StoreListViewState
import address.regions.UserProfile
import app.ui.state.AppNavigator
import app.product.GetCommerceFeedItems
import java.util.concurrent.Executor
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * Factory keyed by kind; any value other than 0 or 1 builds the TextRecognizerOptions.
 */
class AnalyticsDefinitions(val kind: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        return when (kind) {
            0 -> {
                // Kind 0 needs the caller to pass a StoreListViewState as parameter 0; if it is
                // missing, elementAt throws before the view model is built.
                val viewState = params.elementAt(0, StoreListViewState::class) as StoreListViewState
                FeedViewModel(
                    scope.get(Application::class, null, null) as Application,
                    scope.get(AppNavigator::class, null, null) as AppNavigator,
                    viewState,
                    scope.get(UserProfile::class, null, null) as UserProfile,
                    scope.get(GetCommerceFeedItems::class, null, null) as GetCommerceFeedItems
                )
            }
            1 -> {
                AnalyticsLogger(
                    FirebaseAnalytics.getInstance(
                        scope.get(Context::class, null, null) as Context
                    ),
                    scope.get(UserProfile::class, null, null) as UserProfile
                )
            }
            else -> {
                // The Executor is looked up by qualifier, so this string must match the one it was
                // registered under; recognition work then runs on that executor.
                TextRecognizerOptions.Builder().setExecutor(
                    scope.get(Executor::class, StringQualifier("NEW_CACHED_THREAD_POOL_EXECUTOR"), null) as Executor
                ).build()
            }
        }
    }
}
