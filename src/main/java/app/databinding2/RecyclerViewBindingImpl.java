package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Observes no fields. Its flag is only 0 or 1: n() sets it and f() clears it without touching any
 * view.
 */
public final class RecyclerViewBindingImpl extends RecyclerViewBinding  {

    public long dirtyFlags;

    public RecyclerViewBindingImpl(Y1.f_2 bindingComponent, View root
, RecyclerView recyclerView) {
        super(bindingComponent, root
            , recyclerView
            );
    }

    @Override
    public final boolean k() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        x();
    }


    @Override
    public final boolean u(final int localFieldId, final int fieldId, final Object object) {
        // No observed fields, so every change is rejected.
        return false;
    }



    @Override
    public final void f() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean G(int variableId, Object variable)  {
        // Accepts every variable id and ignores the value.
        return true;
    }
}
