/*
 * Binds no data: invalidateAll() sets a single bit and asks for a rebind, and executeBindings()
 * only clears that bit, so the views keep what the layout gave them.
 */
package app.databinding2;

import android.view.View;

import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

public final class FilterAndSortBindingImpl extends FilterAndSortBinding  {

    public long dirtyFlags;

    public FilterAndSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
, FilterAndSortWidget filterAndSort) {
        super(bindingComponent, root
            , filterAndSort
            );
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }


    /**
     * No slots are registered, so every field change is ignored and no bit is set.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true for any variable id, and stores neither the id nor the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }
}
