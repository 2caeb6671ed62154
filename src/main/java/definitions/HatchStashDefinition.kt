package definitions

import android.content.Context
import stash.HatchStash
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the HatchStash factory of the conversations module on the application Context. The kind
 * is the one the conversations module registers it with.
 */
class HatchStashDefinition(val kind: Int) : Function2<Scope, ParametersHolder, HatchStash> {
    override fun invoke(scope: Scope, params: ParametersHolder): HatchStash = HatchStash(scope.get(Context::class, null, null) as Context)
}
