package app.binding;

import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * Scales the video to fill the view, mutes it and plays it in a loop.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView) {
        this.videoView = (VideoView)videoView;
    }
    
    @Override
    public final void onPrepared(MediaPlayer player) {
        // Adjust the size of the video
        // so it's not distorted
        float videoRatio = (float)player.getVideoHeight() / (float)player.getVideoWidth();
        VideoView videoView3 = videoView;
        float screenRatio = (float)videoView3.getHeight() / (float)videoView3.getWidth();
        // Scaling the axis with the smaller ratio fills the view and crops. For a 1920x1080 video
        // (0.5625) in a 1080x1920 view (1.78), scaleX is about 3.16.
        if (videoRatio > screenRatio) {
            videoView3.setScaleY(videoRatio / screenRatio);
        } else if (videoRatio < screenRatio) {
            videoView3.setScaleX(screenRatio / videoRatio);
        }
        // Mute the player and loop the video
        player.setVolume(0.0F, 0.0F);
        player.setLooping(true);
        // Play the video
        ((VideoView)videoView).start();
    }
}
