package app.inject

import address.regions.UserProfile
import app.activity.ActivityRepository
import app.pairs.ResultPair
import youtube.player.YoutubePlayerViewModel

class ViewModelDefinitions(val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        parameters: af.a_2
    ): Any {
        return when (variant) {
            // Requires a String at parameter position 0; the fallback branch needs no parameters,
            // only scoped dependencies.
            0 -> YoutubePlayerViewModel(parameters.a(0, String::class))
            else -> ResultPair(
                scope.b(null, null, ActivityRepository::class),
                scope.b(null, null, UserProfile::class)
            )
        }
    }
}
