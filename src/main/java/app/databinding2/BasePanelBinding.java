/*
 * Abstract data binding base for a panel layout. It keeps the root ConstraintLayout, the
 * CoordinatorLayout and a footer LinearLayout that the subclass finds, plus a
 * RewardDetailViewModel field that the subclass's setViewModel fills and its binding code reads.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.rewards.RewardDetailViewModel;

public abstract class BasePanelBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setViewModel(RewardDetailViewModel vm);
    public RewardDetailViewModel viewModel;
    public final ConstraintLayout constraintRoot;
    public final CoordinatorLayout coordinator;
    public final LinearLayout footer;

    public BasePanelBinding(DataBindingComponent bindingComponent, View root,
                            ConstraintLayout constraintRoot, CoordinatorLayout coordinator, LinearLayout footer) {
        // The 3 tells ViewDataBinding how many observable local field slots to reserve; the
        // subclass registers slots 0, 1 and 2.
        super(bindingComponent, root, 3);
        this.constraintRoot = constraintRoot;
        this.coordinator = coordinator;
        this.footer = footer;
    }

}
