package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupRowBindingImpl extends ChipGroupRowBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // title_view maps to 1 and chip_group maps to 2.
        viewIdMap.put(R.id.title_view, 1);
        viewIdMap.put(R.id.chip_group, 2);
    }

    public ChipGroupRowBindingImpl(Y1.f_2 bindingComponent, View root, ChipGroup chipGroup, TextView titleView) {
        super(bindingComponent, root, chipGroup, titleView);
    }

    @Override
    public final boolean k() {
        // dirtyFlags is read and written only under this object's lock.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Ignores id and value and always returns true.
     */
    @Override
    public final boolean G(int id, Object value) {
        return true;
    }

    @Override
    public final boolean u(int sourceId, int fieldId, Object data) {
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void n() {
        // The lock is released before x runs, so x is never called while holding it.
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        x();
    }

}
