package app.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui2.StatusViewModel;

/**
 * Base of the web content's binding (WebContentBinding): the root layout; its one variable is the
 * StatusViewModel whose messages the web view shows.
 */
public abstract class ConstraintContentBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public StatusViewModel viewModel;

    public ConstraintContentBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container) {
        super(bindingComponent, root, 2);
        this.container = container;
    }

    public abstract void setViewModel(StatusViewModel viewModel);
}
