/*
 * Builds a fresh ToggleFavoriteUseCase on every invoke from three Koin scope dependencies,
 * ignoring the passed parameters.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import app.activities.ToggleFavoriteUseCase
import app.activity.ActivityCache
import address.regions.UserProfile
import org.koin.core.scope.Scope

class FactoryDefinitionD : (Scope, ParametersHolder) -> Any {

    override fun invoke(_this: Scope, parameters: ParametersHolder): Any {
        // The untyped middle get() takes its type from the constructor parameter.
        return ToggleFavoriteUseCase(
            _this.get<ActivityCache>(),
            _this.get(),
            _this.get<UserProfile>()
        )
    }
}
