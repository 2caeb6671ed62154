/*
 * Abstract binding for a video screen. It holds a constraint guideline, the video view and a
 * FeedViewModel slot that subclasses fill through bindViewModel.
 */
package app.profile.address;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.VideoView;

import androidx.constraintlayout.widget.Guideline;

import app.feed.viewmodel.FeedViewModel;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final Guideline playerGuideline;
    public final VideoView videoView;
    public FeedViewModel viewModel;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Guideline playerGuideline, VideoView videoView) {
        // The base binding tracks one observable local field.
        super(bindingComponent, root, 1);
        this.playerGuideline = playerGuideline;
        this.videoView = videoView;
    }

    public abstract void bindViewModel(FeedViewModel viewModel);
}
