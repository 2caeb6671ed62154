package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    /**
     * Passed to the base constructor. SingleTextBinding watches no local fields, and its u()
     * always returns false.
     */
    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    public final TextView textView;

    public TextBindingBase(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView textView) {
        super(bindingComponent, root, ID_BASE);
        this.textView = textView;
    }

    /**
     * Inflates layout_no_result_suggestion and binds it as the feed's mapper
     * (com.galdatec.hatch.feed.presentation.DataBinderMapperImpl, left out until the bindings it
     * names build) binds it: a SingleTextBinding.
     */
    public static TextBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(com.galdatec.hatch.feed.R.layout.layout_no_result_suggestion, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, SingleTextBinding.viewIdMap);
        SingleTextBinding binding = new SingleTextBinding(component, view, (TextView) bindings[2]);
        binding.mDirtyFlags = -1L;
        view.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }
}
