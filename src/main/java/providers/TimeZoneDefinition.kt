package providers

import java.util.TimeZone
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the UTC TimeZone that the conversations module binds under "UTC_TIME_ZONE_TAG". The kind
 * is the one the module registers it with.
 */
class TimeZoneDefinition(val kind: Int) : Function2<Scope, ParametersHolder, TimeZone> {
    override fun invoke(scope: Scope, params: ParametersHolder): TimeZone = TimeZone.getTimeZone("UTC")
}
