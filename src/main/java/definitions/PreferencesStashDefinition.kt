package definitions

import android.content.Context
import stash.PreferencesStash
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the PreferencesStash single of the conversations module on the app's default preferences.
 * The kind is the one the conversations module registers it with.
 */
class PreferencesStashDefinition(val kind: Int) : Function2<Scope, ParametersHolder, PreferencesStash> {
    override fun invoke(scope: Scope, params: ParametersHolder): PreferencesStash = PreferencesStash(
        (scope.get(Context::class, null, null) as Context).let {
            // The default preferences file of the app, as PreferenceManager names it.
            it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
        }
    )
}
