/*
 * Builds a new Redeemer on every invoke from four Koin scope dependencies; the parameters holder
 * goes unused.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import app.account.UserSessionStore
import address.regions.UserProfile
import app.feed.Redeemer
import org.koin.core.scope.Scope

class FactoryDefinitionE : (Scope, ParametersHolder) -> Any {

    override fun invoke(_this: Scope, parameters: ParametersHolder): Any {
        // The untyped get() calls infer their types from Redeemer's constructor.
        return Redeemer(
            _this.get(),
            _this.get(),
            _this.get<UserProfile>(),
            _this.get<UserSessionStore>(),
        )
    }
}
