/*
 * Abstract binding holding a RecyclerView, a CoordinatorLayout and a RewardsHistoryViewModel, with
 * setViewModel() left for a subclass to apply the model.
 */
package app.binding3;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.profile3.RewardsHistoryViewModel;

public abstract class RecyclerSheetBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public final RecyclerView recyclerView;

    public final CoordinatorLayout coordinatorContainer;

    public RewardsHistoryViewModel viewModel;

    public RecyclerSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        RecyclerView recyclerView, CoordinatorLayout coordinatorContainer) {
        // The 4 reserves four local-field slots, the number of observables a subclass may register
        // for change callbacks.
        super(bindingComponent, root, 4);
        this.recyclerView = recyclerView;
        this.coordinatorContainer = coordinatorContainer;
    }

    public abstract void setViewModel(RewardsHistoryViewModel var);
}
