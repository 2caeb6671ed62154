package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
    public final TextView titleView;

    public LabelBinding(DataBindingComponent bindingComponent, View root, TextView titleView) {
        // Zero observable local fields, so nothing here registers for change callbacks. Only
        // titleView is held.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }

    public final static int DEFAULT_INDEX = 0;

    /**
     * Inflates layout_search_suggestion_section_title and binds it as the feed's mapper
     * (com.galdatec.hatch.feed.presentation.DataBinderMapperImpl, left out until the bindings it
     * names build) binds it: a SingleTextBinding3.
     */
    public static LabelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(com.galdatec.hatch.feed.R.layout.layout_search_suggestion_section_title, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 1, null, null);
        SingleTextBinding3 binding = new SingleTextBinding3(component, view, (TextView) bindings[0]);
        binding.mDirtyFlags = -1L;
        view.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }
}
