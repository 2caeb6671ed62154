package storebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import morebinding.NoVariablesBinding;

/**
 * Binding of fragment_map_page.xml: the store map's layout declares no variables (MapController binds its views itself).
 */
public final class FragmentMapPageBindingImpl extends NoVariablesBinding {
    public FragmentMapPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
