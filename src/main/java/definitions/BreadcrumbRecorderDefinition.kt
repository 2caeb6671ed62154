package definitions

import address.regions.UserProfile
import app.breadcrumb.BreadcrumbRecorder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the BreadcrumbRecorder single of the conversations module on the scope's UserProfile.
 * The kind is the one the module registers it with.
 */
class BreadcrumbRecorderDefinition(val kind: Int) : Function2<Scope, ParametersHolder, BreadcrumbRecorder> {
    override fun invoke(scope: Scope, params: ParametersHolder): BreadcrumbRecorder =
        BreadcrumbRecorder(scope.get(UserProfile::class, null, null) as UserProfile)
}
