/*
 * Base binding for the product search screen. It holds the header and body layouts, search input,
 * icon, list, refresh layout and the included loading layout's binding, plus a
 * ProductFeedViewModel set through setViewModel(). inflate() builds a SearchFeedBindingImpl step
 * by step: it maps the view tree, links the included binding, tags the root view and invalidates
 * everything.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.commerce.ProductFeedViewModel;
import app.ui.binding2.SelectableBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchFeedBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public SearchFeedBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
,ImageView icon, SelectableBinding loadingLayout, ConstraintLayout headerLayout, TextInputEditText searchEditText, ConstraintLayout bodyLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // Three observable slots, matching the ids 0 to 2 that SearchFeedBindingImpl handles.
        super(_bindingComponent, _root, 3);
        this.icon = icon;
        this.loadingLayout = loadingLayout;
        this.headerLayout = headerLayout;
        this.searchEditText = searchEditText;
        this.bodyLayout = bodyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public final ImageView icon;
    public final SelectableBinding loadingLayout;
    public final ConstraintLayout headerLayout;
    public final TextInputEditText searchEditText;
    public final ConstraintLayout bodyLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public ProductFeedViewModel viewModel;


    public abstract void setViewModel(ProductFeedViewModel viewModel);

    /**
     * Inflates fragment_product_search and binds it as the feed's mapper
     * (com.galdatec.hatch.feed.presentation.DataBinderMapperImpl, left out until the bindings it
     * names build) binds it: a SearchFeedBindingImpl.
     */
    public static SearchFeedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false and added afterwards, so root must be non-null when
        // attachToRoot is true.
        View view = inflater.inflate(com.galdatec.hatch.feed.R.layout.fragment_product_search, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The slots follow SearchFeedBindingImpl's tables: the include under slot 0 puts the
        // loading binding in slot 2, and VIEWS_WITH_IDS fills slots 3 to 9.
        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 10, SearchFeedBindingImpl.INCLUDES, SearchFeedBindingImpl.VIEWS_WITH_IDS);
        // Only slots 0, 1, 2, 5, 7, 8 and 9 are cast and kept; slots 3, 4 and 6 are mapped but
        // dropped.
        SearchFeedBindingImpl binding = new SearchFeedBindingImpl(component, view, (ImageView) bindings[5], (SelectableBinding) bindings[2],
                (ConstraintLayout) bindings[0], (TextInputEditText) bindings[7], (ConstraintLayout) bindings[1], (RecyclerView) bindings[9],
                (SwipeRefreshLayout) bindings[8]);
        // Set to all bits here, then replaced with 16 by invalidateAll() below.
        binding.dirtyFlags = -1L;
        if (binding.loadingLayout != null) {
            androidx.databinding.BindingAccess.setContainedBinding(binding, binding.loadingLayout);
        }
        binding.headerLayout.setTag(null);
        binding.bodyLayout.setTag(null);
        // The root view holds the binding under a fixed tag key.
        view.setTag(2131362081, binding);
        // Runs last, after the loading binding is linked, because invalidateAll() also invalidates
        // loadingLayout.
        binding.invalidateAll();
        return binding;
    }

}
