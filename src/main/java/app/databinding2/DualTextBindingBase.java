package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBindingBase extends ViewDataBinding {
    /**
     * Passed to the base constructor. DualTextBinding watches no local fields, and its u() always
     * returns false.
     */
    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    public final TextView firstText;
    public final TextView secondText;

    public DualTextBindingBase(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView firstText,
            TextView secondText) {
        super(bindingComponent, root, ID_BASE);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Inflates layout_search_no_result_header and binds it as the feed's mapper
     * (com.galdatec.hatch.feed.presentation.DataBinderMapperImpl, left out until the bindings it
     * names build) binds it: a DualTextBinding.
     */
    public static DualTextBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(com.galdatec.hatch.feed.R.layout.layout_search_no_result_header, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, DualTextBinding.viewIdMap);
        DualTextBinding binding = new DualTextBinding(component, view, (TextView) bindings[2], (TextView) bindings[1]);
        binding.mDirtyFlags = -1L;
        view.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }
}
