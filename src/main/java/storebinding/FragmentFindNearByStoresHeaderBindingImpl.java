package storebinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_nearby_stores_header.xml, the nearby stores' title above their list. Its
 * views are found by their binding tags (slots 1 to 3), so no id is mapped; it declares no
 * variables.
 */
public final class FragmentFindNearByStoresHeaderBindingImpl extends DirtyFlagsBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public FragmentFindNearByStoresHeaderBindingImpl(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
