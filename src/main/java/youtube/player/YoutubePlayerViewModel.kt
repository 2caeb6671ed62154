package youtube.player

import Q8.e_2
import R8.a_2
import androidx.databinding.ObservableInt
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.OneShotEvent
import navigation.NavigationTarget
import java.util.regex.Pattern

class YoutubePlayerViewModel(val url: String) : ViewModel() {

    val playerEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()

    val delegate = ObservableInt(0)

    val playerListener = object : a_2() {
        override fun d(youTubePlayer: DataBinderMapper) {
            val youtubeVideoPattern = "https?://(?:m.)?(?:www\\.)?youtu(?:\\.be/|be\\.com/(?:watch\\?(?:feature=youtu.be&)?v=|v/|embed/|user/(?:[\\w#]+/)+))([^&#?\\n]+)"
            val pattern = Pattern.compile(youtubeVideoPattern, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(url)
            // find() accepts a match anywhere in the url, not only the whole string.
            if (matcher.find()) {
                matcher.group(1)?.let { videoId ->
                    delegate.f(View.GONE)
                    youTubePlayer.g(videoId, 0F)
                    youTubePlayer.h()
                    youTubePlayer.f()
                }
            } else {
                // A url with no recognisable video id emits EmptyMediaItem instead of loading.
                playerEvents.j(OneShotEvent(NavigationTarget.EmptyMediaItem))
            }
        }
    }
}
