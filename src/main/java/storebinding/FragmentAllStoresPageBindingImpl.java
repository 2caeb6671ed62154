package storebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import morebinding.NoVariablesBinding;

/**
 * Binding of fragment_all_stores_page.xml: the map page's layout declares no variables (AllStoresPageFragment switches its loading view and content itself).
 */
public final class FragmentAllStoresPageBindingImpl extends NoVariablesBinding {
    public FragmentAllStoresPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
