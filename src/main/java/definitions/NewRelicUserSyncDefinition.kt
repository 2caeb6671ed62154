package definitions

import address.regions.UserProfile
import app.breadcrumb.NewRelicUserSync
import com.galdatec.hatch.AppEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the NewRelicUserSync single of the conversations module from the scope's AppEvents and
 * UserProfile. The kind is the one the module registers it with.
 */
class NewRelicUserSyncDefinition(val kind: Int) : Function2<Scope, ParametersHolder, NewRelicUserSync> {
    override fun invoke(scope: Scope, params: ParametersHolder): NewRelicUserSync = NewRelicUserSync(
        scope.get(AppEvents::class, null, null) as AppEvents,
        scope.get(UserProfile::class, null, null) as UserProfile
    )
}
