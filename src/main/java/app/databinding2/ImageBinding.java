package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Image card binding
 */
public abstract class ImageBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    
    /**
     * Image binding
     */
    public final ImageView imageView;

    static {
        DEFAULT_ID = 0;
    }
    
    public ImageBinding(DataBindingComponent bindingComponent, View root, ImageView cardImage) {
        // No observable slots: this binding has no variables to watch.
        super(bindingComponent, root, 0);
        imageView = cardImage;
    }
}
