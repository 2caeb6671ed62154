package app.databinding2;

import android.view.View;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
    /**
     * Passed to the base constructor. ProgressBinding watches no local fields, and its u() always
     * returns false.
     */
    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    public final CircularProgressIndicator progressIndicator;

    public ProgressBindingBase(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            CircularProgressIndicator progress) {
        super(bindingComponent, root, ID_BASE);
        this.progressIndicator = progress;
    }

    /**
     * Inflates layout_search_footer_loading and binds it as the feed's mapper
     * (com.galdatec.hatch.feed.presentation.DataBinderMapperImpl, left out until the bindings it
     * names build) binds it: a ProgressBinding.
     */
    public static ProgressBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(com.galdatec.hatch.feed.R.layout.layout_search_footer_loading, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 2, null, ProgressBinding.viewIdMap);
        ProgressBinding binding = new ProgressBinding(component, view, (CircularProgressIndicator) bindings[1]);
        binding.mDirtyFlags = -1L;
        view.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }
}
