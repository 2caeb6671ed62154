package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class TextFieldBindingImpl extends TextFieldBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362882, 1);
    sViewsWithIds.put(2131362298, 2);
    sViewsWithIds.put(2131361962, 3);
  }

  public long mDirtyFlags;

  /**
   * The views arrive ready-made, so no lookup happens here and sViewsWithIds goes unused in this
   * class.
   */
  public TextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView label, EditText input) {
    super(bindingComponent, root, label, input);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // One bit is enough because nothing is bound; hasPendingBindings() reports true until f() sets it back to 0.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every id returns true, but the value is dropped and mDirtyFlags stays unchanged.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound here; only the dirty flags are cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
