/*
 * A concrete form binding whose rebind cycle touches no views. executeBindings clears the marker
 * that invalidateAll raised, and hasPendingBindings reports whether that marker is set. It also
 * keeps a table of view ids to slot indices, though its constructor takes the views directly.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * All views come from the caller and there are no variables, so f() only clears the flags and n()
 * only sets 1 and calls requestRebind().
 */
public final class FormBindingImpl extends FormBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because the constructor neither sets it nor calls invalidateAll, so
     * hasPendingBindings is false until invalidateAll runs.
     */
    public long mDirtyFlags;

    public FormBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, ImageButton imageButton, TextView textView, CheckBox checkBox4, ImageView imageView, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, EditText editText, ConstraintLayout constraintLayout, Button button, CheckBox checkBox9) {
        super(dataBindingComponent, view, checkBox, checkBox2, checkBox3, imageButton, textView, checkBox4, imageView, checkBox5, checkBox6, checkBox7, checkBox8, editText, constraintLayout, button, checkBox9);
    }

    @Override
    public final void executeBindings() {
        // Locked like the reader in hasPendingBindings, since a long write is not guaranteed
        // atomic without synchronization.
        synchronized (this) { this.mDirtyFlags = 0; }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (this.mDirtyFlags != 0) { return true; } else { return false; } }
    }

    @Override
    public final void invalidateAll() {
        // Setting 1 makes hasPendingBindings() return true until the next f().
        synchronized (this) { this.mDirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableID, Object obj) { return true; }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) { return false; }

    static {
        // Registers 24 view ids against slot indices 1 to 24.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362156, 1);
        sViewsWithIds.put(2131362163, 2);
        sViewsWithIds.put(2131362162, 3);
        sViewsWithIds.put(2131362292, 4);
        sViewsWithIds.put(2131362161, 5);
        sViewsWithIds.put(2131361889, 6);
        sViewsWithIds.put(2131361890, 7);
        sViewsWithIds.put(2131361905, 8);
        sViewsWithIds.put(2131361906, 9);
        sViewsWithIds.put(2131361932, 10);
        sViewsWithIds.put(2131361933, 11);
        sViewsWithIds.put(2131362253, 12);
        sViewsWithIds.put(2131362254, 13);
        sViewsWithIds.put(2131362390, 14);
        sViewsWithIds.put(2131362391, 15);
        sViewsWithIds.put(2131362444, 16);
        sViewsWithIds.put(2131362445, 17);
        sViewsWithIds.put(2131362901, 18);
        sViewsWithIds.put(2131362902, 19);
        sViewsWithIds.put(2131362472, 20);
        sViewsWithIds.put(2131362473, 21);
        sViewsWithIds.put(2131362507, 22);
        sViewsWithIds.put(2131362508, 23);
        sViewsWithIds.put(2131362875, 24);
    }
}
