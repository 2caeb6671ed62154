/*
 * Abstract binding holding a ConstraintLayout, a CoordinatorLayout and a ProductDetailViewModel,
 * with setViewModel() left for a subclass to apply the model.
 */
package app.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.feed.refresh.ProductDetailViewModel;

public abstract class SheetBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public final ConstraintLayout constraintContainer;

    public final CoordinatorLayout coordinatorContainer;

    public ProductDetailViewModel mViewModel;

    public SheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        ConstraintLayout constraintContainer, CoordinatorLayout coordinatorContainer) {
        // The 8 reserves eight local-field slots for observables a subclass registers and then
        // receives back in onFieldChange().
        super(bindingComponent, root, 8);
        this.constraintContainer = constraintContainer;
        this.coordinatorContainer = coordinatorContainer;
    }

    public abstract void setViewModel(ProductDetailViewModel var);
}
