package app.databinding2;

import android.view.View;

import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

/**
 * Observes no fields. Its flag is only 0 or 1, set by n() and cleared by f().
 */
public final class FilterAndSortBindingImpl extends FilterAndSortBinding  {

    public long dirtyFlags;

    public FilterAndSortBindingImpl(Y1.f_2 bindingComponent, View root
, FilterAndSortWidget filterAndSort) {
        super(bindingComponent, root
            , filterAndSort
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
        // There are no observed fields, so no change is ever accepted.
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
