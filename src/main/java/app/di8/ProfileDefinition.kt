/*
 * A Koin definition function whose branch is fixed by the index given at construction, and
 * AppModule registers only index 0. Index 0 wraps the "profileSharedPreferences" instance in a
 * PreferenceHolder. Any other index builds the profile edit view model from scope dependencies,
 * creating a fresh ReviewDataValidators and AgeValidator on each call while the other
 * collaborators come from the graph.
 */
package app.di8

import android.app.Application
import app.host.PreferenceHolder
import app.feed.viewmodel.EditProfileViewModel2
import app.feed.viewmodel.ReviewDataValidators
import app.profile2.ProfileUpdater
import app.country.CountriesFetcher
import app.host.AnalyticsTracker
import app.ui.FieldValidator
import app.ui.LocalizedNameValidator
import app.ui.AgeValidator
import address.regions.UserProfile
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Index 0 provides the profile preference holder; any other index provides the profile edit view model.
internal class ProfileDefinition(
  private val caseIndex: Int,
) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): Any {
    return when (caseIndex) {
      0 -> PreferenceHolder(scope.get<SharedPreferences>(named("profileSharedPreferences")))
      else -> EditProfileViewModel2(
        scope.get<Application>(),
        ReviewDataValidators(scope.get<LocalizedNameValidator>(), scope.get<FieldValidator>(), AgeValidator()),
        scope.get<CountriesFetcher>(),
        scope.get<ProfileUpdater>(),
        scope.get<AnalyticsTracker>(),
        scope.get<UserProfile>(),
      )
    }
  }
}
