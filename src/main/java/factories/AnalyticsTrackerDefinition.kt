package factories

import android.content.Context
import app.host.AnalyticsTracker
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the AnalyticsTracker factory of the conversations module, as di.appConfigModule does: the
 * Context, the key String bound under "4702" and the AppNameSource. The kind is the one the
 * conversations module registers it with.
 */
class AnalyticsTrackerDefinition(val kind: Int) : Function2<Scope, ParametersHolder, AnalyticsTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsTracker = AnalyticsTracker(
        scope.get(Context::class, null, null) as Context,
        scope.get(String::class, named("4702"), null) as String,
        scope.get(AnalyticsTracker.AppNameSource::class, null, null) as AnalyticsTracker.AppNameSource
    )
}
