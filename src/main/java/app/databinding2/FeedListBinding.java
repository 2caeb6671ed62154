/*
 * Base binding for the reward feed list: a swipe-refresh layout, a filter and sort widget and a
 * recycler view, driven by an ItemKey model. inflate builds FeedListBindingImpl directly.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.rewards.ItemKey;

import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

/**
 * Data binding for the feed list layout.
 */
public abstract class FeedListBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public ItemKey viewModel;

    public final SwipeRefreshLayout refreshLayout;

    public final FilterAndSortWidget filterWidget;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_ID = 0;
    }
    
    /**
     * Reserves six observable slots, matching the six cases FeedListBindingImpl handles in
     * onFieldChange.
     */
    public FeedListBinding(DataBindingComponent bindingComponent, View root, SwipeRefreshLayout swipeRefresh, FilterAndSortWidget feedSortFilterWidget, RecyclerView productListView) {
        super(bindingComponent, root, 6);
        refreshLayout = swipeRefresh;
        filterWidget = feedSortFilterWidget;
        recyclerView = productListView;
    }
    
    public abstract void setViewModel(ItemKey viewModel);

    /**
     * Inflates without attaching, adds the view to root itself when attachToRoot is true, then
     * wraps the view in FeedListBindingImpl with the default component.
     */
    public static FeedListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Bound as the feed's mapper (com.galdatec.hatch.feed.presentation.DataBinderMapperImpl,
        // left out until the bindings it names build) binds fragment_reward_feed.
        View view = inflater.inflate(com.galdatec.hatch.feed.R.layout.fragment_reward_feed, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new FeedListBindingImpl(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
