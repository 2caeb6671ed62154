package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import Y1.f_2;
import Y1.s_2;
import app.ui.models.ButtonState;

/**
 * Base for one ImageButton driven by a ButtonState set through setState.
 */
public abstract class ButtonBinding extends s_2 {
    public final ImageButton button;
    public ButtonState mState;

    public ButtonBinding(f_2 bindingComponent, View root, ImageButton button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public abstract void setState(ButtonState s);
}
