/*
 * Abstract binding over two image buttons and a label that holds a ButtonState for subclasses to
 * apply through setState; it reserves no observed fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.state.ButtonState;

public abstract class TwoButtonBinding extends ViewDataBinding {
    public final ImageButton firstButton;
    public final TextView label;
    public final ImageButton secondButton;
    public ButtonState state;

    /**
     * The arguments are the first button, the second button, then the label, each assigned to its
     * matching field.
     */
    public TwoButtonBinding(DataBindingComponent bindingComponent, View root, ImageButton firstButton, ImageButton secondButton, TextView label) {
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.label = label;
    }

    public abstract void setState(ButtonState s);
}
