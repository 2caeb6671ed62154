package app.inject

import app.mapper.RewardParamsMapper
import app.ui.web.WebViewModel
import preferences.PreferencesProvider

class SessionDefinitions(val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        parameters: af.a_2
    ): Any {
        return when (variant) {
            // Takes two String parameters by position 0 and 1, plus a String resolved under the
            // "4111" name.
            0 -> WebViewModel(
                parameters.a(0, String::class), parameters.a(1, String::class),
                scope.b(null, null, PreferencesProvider::class), scope.b(null, bf.a_2("4111"), String::class)
            )
            else -> RewardParamsMapper()
        }
    }
}
