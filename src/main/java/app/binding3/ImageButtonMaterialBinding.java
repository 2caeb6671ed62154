/*
 * Holds a close ImageButton and an action MaterialButton for a layout with no observed data; a
 * subclass supplies the rebind cycle.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;

public abstract class ImageButtonMaterialBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton closeButton;
    public final MaterialButton actionButton;

    public ImageButtonMaterialBinding(androidx.databinding.DataBindingComponent component, View view, ImageButton imageButton, MaterialButton materialButton) {
        super(component, view, 0);
        this.closeButton = imageButton;
        this.actionButton = materialButton;
    }
}
