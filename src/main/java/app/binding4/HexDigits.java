package app.binding4;

import android.view.View;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ImageButtonBinding;
import app.ui2.TitleViewModel;

/**
 * Base of the title video's binding (VideoPlayerBinding): the included close button, the root and
 * the video view; its one variable is the page's TitleViewModel.
 */
public abstract class HexDigits extends ViewDataBinding {
    public final ImageButtonBinding closeButtonBinding;
    public final ConstraintLayout container;
    public final VideoView videoView;
    public TitleViewModel viewModel;

    public HexDigits(DataBindingComponent bindingComponent, View root, ImageButtonBinding closeButtonBinding,
            ConstraintLayout container, VideoView videoView) {
        super(bindingComponent, root, 1);
        this.closeButtonBinding = closeButtonBinding;
        this.container = container;
        this.videoView = videoView;
    }

    public abstract void setViewModel(TitleViewModel viewModel);
}
