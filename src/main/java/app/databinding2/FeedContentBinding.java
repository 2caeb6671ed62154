/*
 * Abstract binding for a feed screen that exposes the swipe-refresh layout, filter widget and
 * recycler view found in its layout. Subclasses decide through setModel how a SectionKey model is
 * stored and rebound.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

import app.commerce.SectionKey;

public abstract class FeedContentBinding extends ViewDataBinding {

    /**
     * Starts null. Subclasses read it during executeBindings and from their inverse listeners.
     */
    public SectionKey mModel;

    public abstract void setModel(SectionKey Model);

    public FeedContentBinding(DataBindingComponent bindingComponent, View _root, SwipeRefreshLayout refreshLayout, FilterAndSortWidget filterWidget, RecyclerView recyclerView) {
        // The 6 is the number of observable slots the base class reserves for subclass
        // registrations, ids 0 to 5.
        super(bindingComponent, _root, 6);
        this.refreshLayout = refreshLayout;
        this.filterWidget = filterWidget;
        this.recyclerView = recyclerView;
    }

    public final static int DEFAULT_INDEX = 0;
    public final SwipeRefreshLayout refreshLayout;
    public final FilterAndSortWidget filterWidget;
    public final RecyclerView recyclerView;
}
