/*
 * Builds the PreferencesStore over the instance registered under "defaultSharedPreferences", so
 * that named definition must exist in the same Koin graph.
 */
package app.di8

import android.content.SharedPreferences
import app.preferences.PreferencesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class DefaultPreferencesDefinition : Function2<Scope, ParametersHolder, PreferencesStore> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): PreferencesStore {
    return PreferencesStore(scope.get<SharedPreferences>(named("defaultSharedPreferences")))
  }
}
