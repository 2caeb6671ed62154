/*
 * Concrete binding for the link-preview layout that binds no data of its own and keeps its single
 * included preview binding in step. Invalidation, the pending check and execution each forward to
 * that child. Two dirty bits are used: 0x1 when the child reports a change and 0x2 after
 * invalidateAll. executeBindings clears both before running the child.
 */
package app.store.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import chatbinding.LinkPreviewLayoutBinding;

public final class LinkPreviewBinding extends LinkPreviewBaseBinding {
  public static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(7);
  public static final SparseIntArray VIEW_IDS;

  static {
    String[] layouts = {"link_preview_layout"};
    // The included preview lands in slot 2 of the binding array, under the view in slot 1.
    INCLUDED_LAYOUTS.setIncludes(1, layouts, new int[]{2}, new int[]{2131558616});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131362839, 3);
    VIEW_IDS.put(2131362387, 4);
    VIEW_IDS.put(2131361923, 5);
    VIEW_IDS.put(2131362385, 6);
  }

  public long dirtyFlags;

  public LinkPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      LinkPreviewLayoutBinding linkPreview, FrameLayout previewContainer, TextView titleText,
      TextView urlText) {
    super(_bindingComponent, _root, linkPreview, previewContainer, titleText, urlText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2 before invalidating the child and scheduling a rebind.
        dirtyFlags = 0x2;
    }
    linkPreview.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child alone is enough to report true, even when this binding's flags are
    // 0.
    if (linkPreview.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    linkPreview.executePendingBindings();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLinkPreview((LinkPreviewLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLinkPreview(LinkPreviewLayoutBinding LinkPreview, int fieldId) {

      // Only field id 0 marks the preview dirty; any other id returns false without scheduling
      // work.
      if (fieldId == 0) {
          synchronized(this) {
                  dirtyFlags |= 0x1;
          }
          return true;
      }
      return false;
  }

  /* flag mapping
      flag 0 (0x1L): linkPreview
      flag 1 (0x2L): null
    flag mapping end*/
}
