package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {
    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    /**
     * The caller's localFieldCount goes to the base constructor unchanged.
     */
    public EmptyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates layout_search_no_results and binds it as the feed's mapper
     * (com.galdatec.hatch.feed.presentation.DataBinderMapperImpl, left out until the bindings it
     * names build) binds it: an EmptyBinding.
     */
    public static EmptyBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(com.galdatec.hatch.feed.R.layout.layout_search_no_results, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        androidx.databinding.BindingAccess.mapBindings(component, view, 1, null, null);
        EmptyBinding binding = new EmptyBinding(component, view, 0);
        binding.mDirtyFlags = -1L;
        view.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }
}
