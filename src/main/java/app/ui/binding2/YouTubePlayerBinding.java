/*
 * Abstract binding that pairs a nested ImageButtonBinding with a player view and holds a player
 * view model, which subclasses set through setModel.
 */
package app.ui.binding2;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import youtube.player.YoutubePlayerViewModel;

public abstract class YouTubePlayerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageButtonBinding buttonBinding;
    public final YouTubePlayerView playerView;
    public YoutubePlayerViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public YouTubePlayerBinding(DataBindingComponent bindingComponent, View root, ImageButtonBinding buttonBinding, YouTubePlayerView playerView) {
        // Reserves three observed-field slots, so subclasses can track up to three observable
        // values through onFieldChange.
        super(bindingComponent, root, 3);
        this.buttonBinding = buttonBinding;
        this.playerView = playerView;
    }

    public abstract void setModel(YoutubePlayerViewModel model);
}
