/*
 * Declares a binding holding a label and a text input, with no variables and no observed-field
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextFieldBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final EditText input;

  public TextFieldBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView label, EditText input) {
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.input = input;
  }
}
