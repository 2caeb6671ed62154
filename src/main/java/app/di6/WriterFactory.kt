/*
 * Builds an EventSender around the scope's AnalyticsService.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import analytics.recommendations.AnalyticsService
import product.EventSender

class WriterFactory : Function2<Scope, ParametersHolder, EventSender> {
    /**
     * The AnalyticsService is the analytics.recommendations one, and the parameters holder is not
     * read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventSender =
        EventSender(scope.get(AnalyticsService::class, null, null))
}
