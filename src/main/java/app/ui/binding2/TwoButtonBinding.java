package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import Y1.f_2;
import Y1.s_2;
import app.ui.models.ButtonState;

/**
 * Base for two ImageButtons and a label, all driven by one ButtonState set through setState.
 */
public abstract class TwoButtonBinding extends s_2 {
    public final ImageButton firstButton;
    public final TextView label;
    public final ImageButton secondButton;
    public ButtonState mState;

    public TwoButtonBinding(f_2 bindingComponent, View root, ImageButton firstButton, ImageButton secondButton, TextView label) {
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.label = label;
    }

    public abstract void setState(ButtonState s);
}
