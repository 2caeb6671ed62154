package app.profile.address;

import Y1.f_2;
import Y1.s_2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * Holds the two views of an action row; both are final and set once in the constructor.
 */
public abstract class ActionRowBinding extends s_2 {

    public final ImageButton actionButton;
    public final LinearLayout actionLayout;
    public ActionRowBinding(f_2 bindingComponent, View root, ImageButton actionButton, LinearLayout actionLayout) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
    }
}
