/*
 * Holds the four views of the grid commerce card that its caller passes in. It binds no variables,
 * so the dirty flags only record whether a rebind was requested, and executeBindings just clears
 * them.
 */
package app.feed.card;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The grid form of the commerce card (layout_commerce_grid_card), as its mapper builds it: image,
 * two texts and a button. It has no variables.
 */
public final class LayoutCommerceGridCardBinding extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 reports pending bindings until the first executeBindings. invalidateAll sets it to 1, and
     * the next pass resets it to 0 without touching any view.
     */
    public long dirtyFlags = -1L;
    public final ImageView image;
    public final TextView secondText;
    public final ImageButton button;
    public final TextView firstText;

    public LayoutCommerceGridCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView image,
                                         TextView secondText, ImageButton button, TextView firstText) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.secondText = secondText;
        this.button = button;
        this.firstText = firstText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so values set through the generic binding API are not
        // stored.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
