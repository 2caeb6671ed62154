/*
 * Abstract base for the feed screen binding. It holds the toolbar, refresh layout, two frames,
 * list, content layout and coordinator that the subclass passes in from its mapped bindings array,
 * plus the current FeedViewModel. The subclass implements setFeedViewModel to mark its own dirty
 * bits. The banner frame is not passed in but looked up under the root during construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.databinding.ViewDataBinding;
import app.commerce.FeedViewModel;

public abstract class FeedBindingBase extends ViewDataBinding {
    public final CollapsingToolbarLayout collapsingToolbar;

    public final ConstraintLayout contentLayout;

    public final CoordinatorLayout coordinator;

    public final FrameLayout fragmentContainer;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;
    /** The frame that the floating banners sit in (output_text, the fragment's banner container). */
    public final FrameLayout floatingBannerContainer;

    /**
     * Kept here so that FeedBinding's listener and executeBindings can read it; setFeedViewModel
     * writes it.
     */
    public FeedViewModel feedViewModel;

    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    public FeedBindingBase(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            CollapsingToolbarLayout collapsingToolbar,
            SwipeRefreshLayout refresher,
            FrameLayout container,
            RecyclerView recyclerList,
            ConstraintLayout contentLayout,
            CoordinatorLayout coordinator
    ) {
        // 6 matches the local field ids 0 to 5 that FeedBinding watches through updateRegistration(), updateLiveDataRegistration() and u().
        super(bindingComponent, root, 6);
        this.collapsingToolbar = collapsingToolbar;
        this.refreshLayout = refresher;
        this.fragmentContainer = container;
        this.recyclerView = recyclerList;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        // findViewById searches the root's subtree and returns null when no view there has this
        // id, so the field can be null for a root without that frame.
        this.floatingBannerContainer = root.findViewById(com.galdatec.hatch.R.id.output_text);
    }

    /**
     * Implementations store the model and mark it dirty so that the next pass rebinds.
     */
    public abstract void setFeedViewModel(FeedViewModel feedViewModel);
}
