/*
 * Abstract data-binding base for a link-preview layout, holding an included preview binding, a
 * container, and title and URL texts; it reserves one observable slot, which the subclass uses to
 * track the included preview binding.
 */
package app.store.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chatbinding.LinkPreviewLayoutBinding;

public abstract class LinkPreviewBaseBinding extends ViewDataBinding {
  public final LinkPreviewLayoutBinding linkPreview;
  public final FrameLayout previewContainer;
  public final TextView titleText;
  public final TextView urlText;

  public LinkPreviewBaseBinding(DataBindingComponent _bindingComponent, View _root,
      LinkPreviewLayoutBinding linkPreview, FrameLayout previewContainer, TextView titleText,
      TextView urlText) {
    super(_bindingComponent, _root, 1);
    this.linkPreview = linkPreview;
    this.previewContainer = previewContainer;
    this.titleText = titleText;
    this.urlText = urlText;
  }
}
