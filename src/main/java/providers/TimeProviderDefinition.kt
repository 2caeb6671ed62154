package providers

import java.util.TimeZone
import org.koin.core.qualifier.StringQualifier
import time.TimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the TimeProvider single of the conversations module on the UTC zone bound under
 * "UTC_TIME_ZONE_TAG". The kind is the one the conversations module registers it with.
 */
class TimeProviderDefinition(val kind: Int) : Function2<Scope, ParametersHolder, TimeProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): TimeProvider = TimeProvider(scope.get(TimeZone::class, StringQualifier("UTC_TIME_ZONE_TAG"), null) as TimeZone)
}
