/*
 * Binding with nothing to bind. The only dirty bit, set by invalidateAll(), is cleared by
 * executeBindings() without recyclerView being touched.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBindingImpl extends RecyclerViewBinding  {

    public long dirtyFlags;

    public RecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
, RecyclerView recyclerView) {
        super(bindingComponent, root
            , recyclerView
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
     * Returns false for every slot, so no field change sets a bit.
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
     * Returns true for any variable and keeps none of them.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }
}
