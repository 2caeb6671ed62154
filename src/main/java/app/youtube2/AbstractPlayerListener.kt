/*
 * Base PlayerEventListener whose callbacks all do nothing, so a subclass overrides only the events
 * it needs. onTitle, onStart, onStateChange, onBufferProgress and onQuality stay open, while
 * onVolume, onPlaybackSpeed, onError, onMetadata and onStop are final.
 */
package app.youtube2

import app.youtube.PlaybackQuality
import app.youtube.PlayerError
import app.youtube.PlayerMetadata
import app.youtube.PlayerState
import app.youtube.YouTubePlayer

abstract class AbstractPlayerListener : PlayerEventListener {

    final override fun onVolume(youTubePlayer: YouTubePlayer, volume: Float) {
    }

    final override fun onPlaybackSpeed(youTubePlayer: YouTubePlayer, playbackSpeed: Float) {
    }

    override fun onTitle(youTubePlayer: YouTubePlayer, title: String) {
    }

    override fun onStart(youTubePlayer: YouTubePlayer) {
    }

    /**
     * Because this is final and empty, player errors reach no subclass through this listener.
     */
    final override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
    }

    override fun onBufferProgress(youTubePlayer: YouTubePlayer, progress: Float) {
    }

    override fun onQuality(youTubePlayer: YouTubePlayer, quality: PlaybackQuality) {
    }

    final override fun onMetadata(youTubePlayer: YouTubePlayer, metadata: PlayerMetadata) {
    }

    final override fun onStop(youTubePlayer: YouTubePlayer) {
    }

}
