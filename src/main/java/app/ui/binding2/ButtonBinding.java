/*
 * Abstract binding over a root view and one image button that holds a ButtonState; each subclass
 * decides how setState turns that state into view updates.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.state.ButtonState;

public abstract class ButtonBinding extends ViewDataBinding {
    public final ImageButton button;
    public ButtonState mState;

    public ButtonBinding(DataBindingComponent bindingComponent, View root, ImageButton button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public abstract void setState(ButtonState s);
}
