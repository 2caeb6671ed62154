/*
 * Concrete binding for the screen layout. It keeps a static map of twelve layout view ids and a
 * dirty mask guarded by the instance lock. Since it binds no variables, rebinding only clears that
 * mask.
 */
package app.ui.binding2;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

public final class ChipScreenBindingImpl extends ChipScreenBinding  {

    /**
     * Twelve ids map to indices 1 through 12 in put order. Some of them, such as toolbar and
     * refresh_bar, have no matching field in the base class.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.apply_button, 2);
        viewIdMap.put(R.id.text_view, 3);
        viewIdMap.put(R.id.refresh_bar, 4);
        viewIdMap.put(R.id.content_layout, 5);
        viewIdMap.put(R.id.header_view, 6);
        viewIdMap.put(R.id.clear_button, 7);
        viewIdMap.put(R.id.items_barrier, 8);
        viewIdMap.put(R.id.reset_button, 9);
        viewIdMap.put(R.id.headers_barrier, 10);
        viewIdMap.put(R.id.list_view, 11);
        viewIdMap.put(R.id.group_view, 12);
    }

    /**
     * The ten views are forwarded to the base constructor in the same positions, so both
     * signatures must change together.
     */
    public ChipScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ChipGroup chipGroup, TextView headerView, Button firstButton, ImageView iconView, Button secondButton, ConstraintLayout contentLayout, ConstraintLayout footerLayout, RecyclerView listView, Group groupView, TextView emptyView) {
        super(bindingComponent, root, chipGroup, headerView, firstButton, iconView, secondButton, contentLayout, footerLayout, listView, groupView, emptyView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int sourceId, Object data, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Writing under the lock keeps the 64-bit mask update atomic and makes it visible to
            // hasPendingBindings on other threads.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
