package chatbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatec.hatch.R;

/**
 * Binding of link_preview_layout.xml: a link's image, title and subtitle, and a close button.
 */
public abstract class LinkPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  protected LinkPreviewLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout closeButton, ImageView image, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static LinkPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.link_preview_layout, root, attachToRoot);
    // With attachToRoot, inflate returns the parent, so the new view is its last child.
    return bind(attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view);
  }

  /**
   * Binds a view inflated from link_preview_layout, for example the root of an include.
   */
  @NonNull
  public static LinkPreviewLayoutBinding bind(@NonNull View view) {
    return new LinkPreviewLayoutBindingImpl(null, view);
  }
}
