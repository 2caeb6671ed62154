package app.binding3;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;

/**
 * Exposes the close button and the action button as final fields, each fixed once in the
 * constructor.
 */
public abstract class ImageButtonMaterialBinding extends Y1.s_2 {
    public final ImageButton closeButton;
    public final MaterialButton actionButton;

    public ImageButtonMaterialBinding(Y1.f_2 component, View view, ImageButton imageButton, MaterialButton materialButton) {
        super(component, view, 0);
        this.closeButton = imageButton;
        this.actionButton = materialButton;
    }
}
