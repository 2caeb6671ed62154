/*
 * Base binding for a layout whose root is a ConstraintLayout, driven by a FeedStateViewModel that
 * a subclass binds through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.commerce.FeedStateViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * View data binding holding a constraint layout.
 */
public abstract class ConstraintLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public FeedStateViewModel viewModel;
    
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_ID = 0;
    }
    
    /**
     * Reserves one observable slot in the base binding and keeps the given layout as rootLayout.
     */
    public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout linkRoot) {
        super(bindingComponent, root, 1);
        rootLayout = linkRoot;
    }
    
    public abstract void setViewModel(FeedStateViewModel viewModel);
}
