package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public RecyclerViewBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        ,RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates layout_top_items_carousel and binds it as the feed's mapper
     * (com.galdatec.hatch.feed.presentation.DataBinderMapperImpl, left out until the bindings it
     * names build) binds it: a RecyclerViewBindingImpl.
     */
    public static RecyclerViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(com.galdatec.hatch.feed.R.layout.layout_top_items_carousel, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 1, null, null);
        RecyclerViewBindingImpl binding = new RecyclerViewBindingImpl(component, view, (RecyclerView) bindings[0]);
        binding.dirtyFlags = -1L;
        view.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }
}
