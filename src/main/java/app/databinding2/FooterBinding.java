/*
 * Base binding for a layout with a root ConstraintLayout, a CoordinatorLayout and a LinearLayout
 * list. It reserves five observable slots and holds an EditorViewModel, which subclasses set
 * through setViewModel().
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.rewards.EditorViewModel;

public abstract class FooterBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public FooterBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
,ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout, LinearLayout listLayout) {
        // 5 is the count of observable slots that subclasses may register.
        super(_bindingComponent, _root, 5);
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.listLayout = listLayout;
    }
    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout listLayout;
    public EditorViewModel viewModel;

    public abstract void setViewModel(EditorViewModel viewModel);
}
