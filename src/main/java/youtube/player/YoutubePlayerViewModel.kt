/*
 * Holds a video URL and a player listener that, once the player is ready, pulls the video id from
 * the URL and starts it unmuted from zero seconds, setting delegate to View.GONE; when no id is
 * found it posts EmptyMediaItem on playerEvents instead.
 */
package youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import app.observable.IntLiveData
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.OneShotEvent
import app.ui.NavigationTarget
import java.util.regex.Pattern

class YoutubePlayerViewModel(val url: String) : ViewModel() {

    val playerEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()

    val delegate = IntLiveData(0)

    val playerListener = object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            val youtubeVideoPattern = "https?://(?:m.)?(?:www\\.)?youtu(?:\\.be/|be\\.com/(?:watch\\?(?:feature=youtu.be&)?v=|v/|embed/|user/(?:[\\w#]+/)+))([^&#?\\n]+)"
            val pattern = Pattern.compile(youtubeVideoPattern, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(url)
            if (matcher.find()) {
                matcher.group(1)?.let { videoId ->
                    delegate.set(View.GONE)
                    youTubePlayer.loadVideo(videoId, 0F)
                    youTubePlayer.play()
                    youTubePlayer.unMute()
                }
            } else {
                playerEvents.setValue(OneShotEvent(NavigationTarget.EmptyMediaItem))
            }
        }
    }
}
