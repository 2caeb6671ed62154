package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

  public final TextView label;

  public TextBaseBinding(DataBindingComponent component, View view, TextView label) {

    // Reserves no local field slots, so the text layout observes nothing itself.
    super(component, view, 0);

    this.label = label;
  }

  /** The loading message's text view, as the message rotation names it. */
  public final TextView getMessageBox() {
    return label;
  }

}
