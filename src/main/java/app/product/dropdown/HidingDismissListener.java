/*
 * Popup dismiss callback that removes the given view from layout, by setting it GONE, whenever the
 * popup closes.
 */
package app.product.dropdown;

import android.view.View;
import android.widget.PopupWindow;

public final class HidingDismissListener implements PopupWindow.OnDismissListener {

  public final View view;

  public HidingDismissListener(View view) {
    this.view = view;
  }

  @Override
  public final void onDismiss() {
    view.setVisibility(View.GONE);
  }
}
