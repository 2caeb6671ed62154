/*
 * Returns CountryStore used as a value rather than a new instance, so Koin hands every caller that
 * same object.
 */
package app.di8

import app.database.stores.CountryStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EmptyDefinition : Function2<Scope, ParametersHolder, CountryStore> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): CountryStore {
    return CountryStore
  }
}
