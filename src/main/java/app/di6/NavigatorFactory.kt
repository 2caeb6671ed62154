/*
 * Builds a ListenerNotifier over the scope's ClearingListenerRegistry and SortedLocationMapper.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.conversation.mapping.SortedLocationMapper
import app.listeners.ClearingListenerRegistry
import broadcast.ListenerNotifier

class NavigatorFactory : Function2<Scope, ParametersHolder, ListenerNotifier> {
    /**
     * The registry is passed first and the mapper second, which matches the constructor's
     * positional order. The parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListenerNotifier = ListenerNotifier(
        scope.get(ClearingListenerRegistry::class, null, null),
        scope.get(SortedLocationMapper::class, null, null)
    )
}
