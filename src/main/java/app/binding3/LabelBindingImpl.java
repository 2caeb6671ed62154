package app.binding3;

import android.view.View;
import android.widget.TextView;

/**
 * Has no variables: f() only clears the flags, G() accepts any id, and u() never marks the binding
 * dirty.
 */
public final class LabelBindingImpl extends LabelBinding {
    public long mDirtyFlags;

    public LabelBindingImpl(Y1.f_2 dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }

    @Override
    public final void f() {
        synchronized (this) { this.mDirtyFlags = 0; }
    }

    @Override
    public final boolean k() {
        synchronized (this) { if (this.mDirtyFlags != 0) { return true; } else { return false; } }
    }

    @Override
    public final void n() {
        // Setting 1 makes k() return true until the next f().
        synchronized (this) { this.mDirtyFlags = 1; }
        x();
    }

    @Override
    public final boolean G(int variableID, Object obj) { return true; }

    @Override
    public final boolean u(int localFieldId, int fieldId, Object obj) { return false; }
}
