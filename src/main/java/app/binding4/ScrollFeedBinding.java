package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui2.AboutViewModel;

/**
 * Base of the about screen's binding (FeedBinding): the scrolling root and the column of links
 * (navigationView, from which the view model's navigation is carried out); its one variable is the
 * AboutViewModel.
 */
public abstract class ScrollFeedBinding extends ViewDataBinding {
    public final LinearLayout navigationView;
    public final ScrollView scrollView;
    public AboutViewModel viewModel;

    public ScrollFeedBinding(DataBindingComponent bindingComponent, View root, LinearLayout navigationView, ScrollView scrollView) {
        super(bindingComponent, root, 1);
        this.navigationView = navigationView;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(AboutViewModel viewModel);
}
