package app.di8

import android.content.Context
import app.feed.viewmodel.RouteViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Index 0 provides the key-value store preferences; any other index provides the route view model.
internal class KeyValueDefinition(
  private val caseIndex: Int,
) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): Any {
    return when (caseIndex) {
      // One private file that AppModule exposes both as "profileSharedPreferences" and as
      // unqualified SharedPreferences.
      0 -> scope.androidContext().getSharedPreferences("keyValueStore", Context.MODE_PRIVATE)
      else -> RouteViewModel()
    }
  }
}
