/*
 * Implements the single-button binding with nothing to bind, so the dirty flag only records
 * whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

public final class SingleButtonBindingImpl extends SingleButtonBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131361920, 1);
    sViewsWithIds.put(2131362244, 2);
    sViewsWithIds.put(2131362841, 3);
    sViewsWithIds.put(2131361979, 4);
    sViewsWithIds.put(2131362199, 5);
    sViewsWithIds.put(2131361944, 6);
    sViewsWithIds.put(2131362661, 7);
    sViewsWithIds.put(2131362335, 8);
    sViewsWithIds.put(2131362837, 9);
    sViewsWithIds.put(2131362464, 10);
  }

  public long mDirtyFlags;

  public SingleButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Button button) {
    // The button arrives already found, and invalidateAll is not called here. mDirtyFlags
    // therefore stays 0 and hasPendingBindings reports false until invalidateAll sets bit 0.
    super(bindingComponent, root, button);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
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
    // Every id is accepted with true, though nothing is stored.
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
