package chatbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

/**
 * The layout has no binding expressions: its four views are found by their binding_N tags
 * (image 1, title 2, subtitle 3, close button 4), so no view is found by id.
 */
public class LinkPreviewLayoutBindingImpl extends LinkPreviewLayoutBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * 0x1 means a full rebind; there are no variables.
   */
  public long mDirtyFlags = -1L;

  public LinkPreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LinkPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    this(bindingComponent, root, (FrameLayout) bindings[4], (ImageView) bindings[1],
        (TextView) bindings[3], (TextView) bindings[2]);
    ((CardView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Takes views already mapped by a DataBinderMapper, which then tags the root and invalidates.
   */
  public LinkPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      FrameLayout closeButton, ImageView image, TextView subtitle, TextView title) {
    super(bindingComponent, root, 0, closeButton, image, subtitle, title);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
