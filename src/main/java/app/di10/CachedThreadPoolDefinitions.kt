/*
 * Returns a fresh StoreListViewState for kind 0 and a new cached thread pool for any other kind;
 * params are never read.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.commerce.StoreListViewState
import java.util.concurrent.Executors

class CachedThreadPoolDefinitions(val kind: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        return when (kind) {
            0 -> {
                StoreListViewState()
            }
            else -> {
                // Each call makes a separate pool that starts threads on demand and reuses idle
                // ones.
                Executors.newCachedThreadPool()
            }
        }
    }
}
