/*
 * Abstract binding that holds one ScreenState.ContentState item; subclasses define setItem and how
 * the item reaches their views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.binding.ScreenState;

public abstract class ItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * The item last passed to setItem, which subclasses read when they rebind.
     */
    public ScreenState.ContentState mItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(ScreenState.ContentState item);
}
