/*
 * Always returns a new FeedStateViewModel, ignoring both the scope and the caller's parameters.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.commerce.FeedStateViewModel

class SimpleViewModelDefinitions: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        return FeedStateViewModel()
    }
}
