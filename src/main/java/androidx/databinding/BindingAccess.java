package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The app's feature mappers build some bindings in place, as a binding's constructor would: these
 * give them ViewDataBinding's protected steps for that, from ViewDataBinding's own package. The
 * Kotlin bindings map their views through here too, since Kotlin will not name the protected
 * IncludedLayouts type in a constructor's delegation call.
 */
public final class BindingAccess {
    private BindingAccess() {
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View view) {
        binding.setRootTag(view);
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding contained) {
        binding.setContainedBinding(contained);
    }
}
