/*
 * Koin factory that picks its product by kind. Kind 0 gives a new validator. Kind 1 gives a
 * remover built from two scope lookups. Any other kind returns the current regions value, which
 * must be non-null.
 */
package app.inject

import app.ui.LocalizedNameValidator
import address.regions.RegionsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.WishlistRemover

class DependencyDefinition(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        when (kind) {
            0 -> return LocalizedNameValidator()
            1 -> return WishlistRemover(
                scope.get(null, null),
                scope.get(null, null)
            )
            else -> return RegionsHolder.STATES.value!!
        }
    }
}
