/*
 * A Koin definition function whose branch is fixed by the index given at construction. Index 0,
 * which AppModule registers, wraps the injected PreferenceHolder in a PreferencesProvider. Other
 * indices build an edit view model for an id passed at injection time, with a new
 * RegisterValidators and AgeValidator each call.
 */
package app.di8

import android.app.Application
import app.host.PreferenceHolder
import app.preferences.PreferencesProvider
import app.feed.viewmodel.EditProfileViewModel
import app.feed.viewmodel.RegisterValidators
import app.country.CountriesFetcher
import app.ui.AuthRepository
import app.ui.AgeValidator
import app.ui.ClockProvider
import app.ui.FieldValidator
import app.ui.LocalizedNameValidator
import app.ui.PhoneValidator
import app.country.UserSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Index 0 provides the preferences provider; any other index provides the edit view model for the first parameter.
internal class SettingsDefinition(
  private val caseIndex: Int,
) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): Any {
    return when (caseIndex) {
      0 -> PreferencesProvider(scope.get<PreferenceHolder>())
      else -> {
        // Destructuring reads the first injection parameter as the String id, so the call fails
        // here if no such parameter is supplied.
        val (id: String) = params
        EditProfileViewModel(id,
            scope.get<Application>(),
            RegisterValidators(scope.get<ClockProvider>(), scope.get<LocalizedNameValidator>(),
                scope.get<AuthRepository>(), scope.get<PhoneValidator>(), scope.get<FieldValidator>(), AgeValidator()),
            scope.get<UserSyncUseCase>(), scope.get<CountriesFetcher>())
      }
    }
  }
}
