package chatbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatec.hatch.R;

/**
 * Binding of layout_our_chat_message_list_item.xml, a message the user sent. Slots: 0 root,
 * 1 link preview container (tag binding_1), 2 the included link_preview_layout, 3 time,
 * 4 message background, 5 barrier, 6 message text.
 */
public class OurChatMessageListItemBinding extends ViewDataBinding {

  public static final IncludedLayouts sIncludes = new IncludedLayouts(7);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes.setIncludes(1, new String[] {"link_preview_layout"}, new int[] {2},
        new int[] {R.layout.link_preview_layout});
    sViewsWithIds.put(R.id.time, 3);
    sViewsWithIds.put(R.id.message_background, 4);
    sViewsWithIds.put(R.id.message_barrier, 5);
    sViewsWithIds.put(R.id.preview_title, 6);
  }

  public final LinkPreviewLayoutBinding linkPreview;

  /**
   * Holds the link preview; hidden for a message without one.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final TextView time;

  /**
   * 0x1 marks a change of the included preview binding, 0x2 a full rebind.
   */
  public long mDirtyFlags = -1L;

  /**
   * Takes views already mapped by a DataBinderMapper, which then tags the root and invalidates.
   */
  public OurChatMessageListItemBinding(DataBindingComponent bindingComponent, View root,
      LinkPreviewLayoutBinding linkPreview, FrameLayout contentFrame, TextView previewTitle,
      TextView time) {
    super(bindingComponent, root, 1);
    this.linkPreview = linkPreview;
    setContainedBinding(this.linkPreview);
    this.contentFrame = contentFrame;
    this.previewTitle = previewTitle;
    this.time = time;
  }

  private OurChatMessageListItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    this(bindingComponent, root, (LinkPreviewLayoutBinding) bindings[2],
        (FrameLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[3]);
    contentFrame.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static OurChatMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.layout_our_chat_message_list_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * The included preview is bound first, so mapBindings leaves its views to that binding.
   */
  @NonNull
  public static OurChatMessageListItemBinding bind(@NonNull View view) {
    LinkPreviewLayoutBinding linkPreview =
        LinkPreviewLayoutBinding.bind(view.findViewById(R.id.link_preview));
    Object[] bindings = mapBindings(null, view, 7, null, sViewsWithIds);
    bindings[2] = linkPreview;
    return new OurChatMessageListItemBinding(null, view, bindings);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    if (linkPreview != null) {
      linkPreview.invalidateAll();
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return linkPreview != null && linkPreview.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included preview binding; 0 as fieldId means all of its properties.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    if (linkPreview != null) {
      executeBindingsOn(linkPreview);
    }
  }
}
