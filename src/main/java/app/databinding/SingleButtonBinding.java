/*
 * Declares a binding whose only kept view is one button, with no variables and no observed-field
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

public abstract class SingleButtonBinding extends androidx.databinding.ViewDataBinding {
  public static final int sNoId = 0;

  @NonNull
  public final Button button;

  public SingleButtonBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Button button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }
}
