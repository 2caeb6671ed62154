package app.databinding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import Y1.s_2;
import app.commerce.FeedViewModel;

public abstract class FeedBaseBindingBase extends s_2 {
    public final CoordinatorLayout coordinator;

    public FeedViewModel feedViewModel;

    public FeedBaseBindingBase(Y1.f_2 bindingComponent, View root, CoordinatorLayout coordinator) {
        // No local fields. FeedPageBinding's u() always returns false and hands its model to
        // included bindings instead.
        super(bindingComponent, root, 0);
        this.coordinator = coordinator;
    }
}
