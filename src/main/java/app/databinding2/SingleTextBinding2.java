package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    public final TextView titleView;

    public SingleTextBinding2(DataBindingComponent bindingComponent, View root, TextView titleView) {
        // Zero observable local fields, so nothing here registers for change callbacks. Only
        // titleView is held.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }

    public final static int DEFAULT_INDEX = 0;

    /**
     * Inflates layout_search_suggestion and binds it as the feed's mapper
     * (com.galdatec.hatch.feed.presentation.DataBinderMapperImpl, left out until the bindings it
     * names build) binds it: an EmptyStateBinding.
     */
    public static SingleTextBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(com.galdatec.hatch.feed.R.layout.layout_search_suggestion, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 5, null, EmptyStateBinding.sViewsWithIds);
        EmptyStateBinding binding = new EmptyStateBinding(component, view, (TextView) bindings[2]);
        binding.mDirtyFlags = -1L;
        view.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }
}
