/*
 * Player listener that stores the latest event values in public mutable fields. videoId takes the
 * title from onTitle, playbackQuality takes the quality from onQuality, and currentSecond takes
 * the loaded fraction from onBufferProgress. The playing flag follows state changes.
 */
package app.youtube3

import app.youtube.PlaybackQuality
import app.youtube.PlayerState
import app.youtube.YouTubePlayer
import app.youtube2.AbstractPlayerListener

class YouTubePlayerTracker : AbstractPlayerListener() {
    var ready = false
    var playing = false
    var playbackQuality: PlaybackQuality? = null
    var videoId: String? = null
    var currentSecond = 0f

    override fun onTitle(youTubePlayer: YouTubePlayer, title: String) {
        videoId = title
    }

    override fun onQuality(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {
        this.playbackQuality = playbackQuality

    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        // states are matched by their position in PlayerState
        when (state.ordinal) {
            // Ordinals 2 and 4 clear playing and 3 sets it. Any other state leaves playing
            // unchanged, so reordering PlayerState changes this mapping.
            2 -> playing = false
            3 -> playing = true
            4 -> playing = false
        }

    }

    override fun onBufferProgress(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        currentSecond = loadedFraction
    }
}
