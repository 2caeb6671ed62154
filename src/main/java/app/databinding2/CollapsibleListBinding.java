/*
 * Declares the binding for the home feed layout: a collapsing toolbar, a search bar binding, a
 * swipe-refresh list with empty and loading containers, a coordinator, and a check-ins card that
 * the constructor looks up from the root view. Implementers receive the HomeViewModel through
 * setItems. inflate builds the view from fragment_home_feed and returns a FeedBinding2 over it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.commerce.HomeViewModel;
import app.feed.card.AbstractStoreDetailBinding;
import app.feed.card.BackButtonViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CollapsibleListBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public HomeViewModel items;
    public final BackButtonViewModel appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final FrameLayout emptyContainer;
    public final AbstractStoreDetailBinding searchBar;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout coordinator;
    public final FrameLayout loadingContainer;
    public final SwipeRefreshLayout swipeRefresh;
    /** The store check-ins card, which the layout holds outside the bound views. */
    public final StoreCheckinsBinding storeCheckins;

    public CollapsibleListBinding(DataBindingComponent bindingComponent, View root, BackButtonViewModel appBar,
                                  CollapsingToolbarLayout collapsingToolbar, FrameLayout emptyContainer,
                                  AbstractStoreDetailBinding searchBar, RecyclerView recyclerView,
                                  CoordinatorLayout coordinator, FrameLayout loadingContainer,
                                  SwipeRefreshLayout swipeRefresh) {
        // The 9 passed to the base constructor is the number of local observable slots this
        // binding may register.
        super(bindingComponent, root, 9);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.emptyContainer = emptyContainer;
        this.searchBar = searchBar;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
        this.loadingContainer = loadingContainer;
        this.swipeRefresh = swipeRefresh;
        this.storeCheckins = new StoreCheckinsBinding(root.findViewById(com.galdatec.hatch.R.id.store_checkins));
    }

    public abstract void setItems(HomeViewModel items);

    /**
     * Inflates fragment_home_feed and binds it as the feed's mapper does
     * (com.galdatec.hatch.feed.presentation.DataBinderMapperImpl, left out until the bindings it
     * names build): FeedBinding2.
     */
    public static CollapsibleListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The view is inflated with attachToRoot false so the inflated view itself comes back
        // rather than the parent. It is then added to root by hand only when the caller asked for
        // it.
        View view = inflater.inflate(com.galdatec.hatch.R.layout.fragment_home_feed, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // The default DataBindingComponent is used, so no custom component reaches the returned
        // binding.
        return new FeedBinding2(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
