/*
 * Keeps the image button and linear layout of one action row as final public fields that
 * subclasses fill through the constructor; the base binding is told it tracks zero observable
 * local fields.
 */
package app.profile.address;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public abstract class ActionRowBinding extends ViewDataBinding {

    public final ImageButton actionButton;
    public final LinearLayout actionLayout;
    public ActionRowBinding(DataBindingComponent bindingComponent, View root, ImageButton actionButton, LinearLayout actionLayout) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
    }
}
