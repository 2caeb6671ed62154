/*
 * Builds objects for Koin by variant: 0 a YoutubePlayerViewModel, and any other value a ResultPair
 * from ActivityRepository and UserProfile lookups.
 */
package app.inject

import address.regions.UserProfile
import app.activity.ActivityRepository
import app.pairs.ResultPair
import youtube.player.YoutubePlayerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelDefinitions(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        return when (variant) {
            // Reads the first caller parameter as a String, so the lookup must pass one. AppModule
            // registers this as a factory, so each lookup builds a new view model with its own
            // argument.
            0 -> YoutubePlayerViewModel(parameters.elementAt(0, String::class))
            else -> ResultPair(
                scope.get(ActivityRepository::class, null, null),
                scope.get(UserProfile::class, null, null)
            )
        }
    }
}
