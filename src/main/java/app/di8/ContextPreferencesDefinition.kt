/*
 * A Koin definition function whose branch is fixed by the index given at construction. AppModule
 * uses index 0, which opens a preferences file named after the package, for example
 * "com.example_preferences", in private mode.
 */
package app.di8

import android.app.Application
import android.content.Context
import app.feed.viewmodel.FeedViewModel
import app.country.LogoutUseCase
import app.profile2.AuthRepository as ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Index 0 provides the default shared preferences; any other index provides the feed view model.
internal class ContextPreferencesDefinition(
  private val caseIndex: Int,
) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): Any {
    return when (caseIndex) {
      0 -> {
        val context = scope.get<Context>()
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
      }
      else -> FeedViewModel(
        scope.get<ProfileRepository>(),
        scope.get<LogoutUseCase>(),
        scope.get<Application>(),
      )
    }
  }
}
