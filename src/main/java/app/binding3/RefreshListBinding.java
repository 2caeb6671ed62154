/*
 * Abstract binding for a swipe-to-refresh list with a title and two included sections, driven by a
 * ProductFavoritesViewModel; inflate() returns an instance for the layout through DataBindingUtil.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.refresh.ProductFavoritesViewModel;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Included layouts arrive as their own bindings rather than plain views, so callers reach
     * their views through these objects and getRoot().
     */
    public final SwitchBinding switchSection;

    public final TextView titleText;

    public final ImageButtonMaterialBinding listSection;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public ProductFavoritesViewModel viewModel;

    public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, SwitchBinding sectionSwitch,
        TextView titleText, ImageButtonMaterialBinding listSection, SwipeRefreshLayout refreshLayout,
        RecyclerView recycler) {
        // Six local fields match the six slots RefreshListBindingImpl handles in onFieldChange().
        super(bindingComponent, root, 6);
        this.switchSection = sectionSwitch;
        this.titleText = titleText;
        this.listSection = listSection;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recycler;
    }

    public abstract void setViewModel(ProductFavoritesViewModel var);

    /** Inflates fragment_product_favorites through the app's binding mapper (the profile package's). */
    public static RefreshListBinding inflate(android.view.LayoutInflater inflater) {
        // There is no parent and no attach, so the caller must add the returned root to a
        // container.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galdatec.hatch.R.layout.fragment_product_favorites, null, false);
    }
}
