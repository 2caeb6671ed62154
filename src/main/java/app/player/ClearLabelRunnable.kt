/*
 * Runnable that blanks the seek bar's video duration label whenever it runs.
 */
package app.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar

class ClearLabelRunnable(
    private val seekBar: YouTubePlayerSeekBar
) : Runnable {
    override fun run() {
        seekBar.videoDurationTextView.text = ""
    }
}
