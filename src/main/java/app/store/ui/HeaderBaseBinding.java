/*
 * Abstract data-binding base that holds final references to an icon, a subtitle, a title and an
 * action text, plus a group of views, for a header layout; it passes zero observable slots to the
 * superclass.
 */
package app.store.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {
  public final ImageView iconView;
  public final TextView subtitleText;
  public final TextView titleText;
  public final Group group;
  public final TextView actionText;

  public HeaderBaseBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconView,
      TextView subtitleText, TextView titleText, Group group, TextView actionText) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.group = group;
    this.actionText = actionText;
  }
}
