/*
 * Inflates a layout and binds the result through one shared DataBinderMapperImpl. It binds either
 * the returned root or the children newly added to the container.
 */
package app.observable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class BindingUtil {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = container != null && attachToParent;
        // Children are counted before inflating because, when attaching to the container, inflate
        // returns the container rather than the new layout root.
        int childrenAdded = useChildren ? container.getChildCount() : 0;
        View root = inflater.inflate(layoutId, container, attachToParent);
        if (useChildren) {
            return (T) bindRange(bindingComponent, container, childrenAdded, layoutId);
        }
        return (T) mapper.getDataBinder(bindingComponent, root, layoutId);
    }

    public static <T extends ViewDataBinding> T bindRange(DataBindingComponent bindingComponent, ViewGroup container, int startChildren, int layoutId) {
        int endChildren = container.getChildCount();
        int childCount = endChildren - startChildren;
        // One new child binds as a single view; otherwise every child added after startChildren is
        // gathered. Example: 2 children before and 5 after give indices 2, 3 and 4 in a
        // three-element array.
        if (childCount == 1) {
            View child = container.getChildAt(endChildren - 1);
            return (T) mapper.getDataBinder(bindingComponent, child, layoutId);
        }
        View[] children = new View[childCount];
        for (int i = 0; i < childCount; i++) {
            children[i] = container.getChildAt(i + startChildren);
        }
        return (T) mapper.getDataBinder(bindingComponent, children, layoutId);
    }
}
