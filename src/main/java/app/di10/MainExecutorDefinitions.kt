/*
 * Returns a new StoreListViewState for kind 0 and, for any other kind, an Executor that runs tasks
 * on the main thread.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.commerce.StoreListViewState
import androidx.core.content.ContextCompat
import org.koin.android.ext.koin.androidContext

class MainExecutorDefinitions(val kind: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        return when (kind) {
            0 -> {
                StoreListViewState()
            }
            else -> {
                // androidContext() needs an Android context registered with Koin at startup;
                // otherwise it throws.
                ContextCompat.getMainExecutor(
                    scope.androidContext()
                )
            }
        }
    }
}
