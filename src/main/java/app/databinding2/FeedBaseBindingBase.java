/*
 * Base for a binding whose root holds a CoordinatorLayout and a FeedViewModel variable; it passes
 * a local field count of 0, so it watches no observables itself.
 */
package app.databinding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import app.commerce.FeedViewModel;

public abstract class FeedBaseBindingBase extends ViewDataBinding {
    public final CoordinatorLayout coordinator;

    public FeedViewModel feedViewModel;

    public FeedBaseBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, CoordinatorLayout coordinator) {
        super(bindingComponent, root, 0);
        this.coordinator = coordinator;
    }
}
