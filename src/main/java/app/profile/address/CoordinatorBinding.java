/*
 * Abstract binding for a layout whose root is a coordinator layout; it holds that view and a
 * RouteViewModel slot that subclasses fill through bindViewModel.
 */
package app.profile.address;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.feed.viewmodel.RouteViewModel;

public abstract class CoordinatorBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final CoordinatorLayout rootLayout;
    public RouteViewModel viewModel;

    public CoordinatorBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout rootLayout) {
        // No observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void bindViewModel(RouteViewModel viewModel);
}
