/*
 * Base binding for the image page layout, exposing its ImageView and building itself through the
 * static inflate.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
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
    
    /**
     * Zero observable slots: the image layout watches nothing.
     */
    public ImageBinding(DataBindingComponent bindingComponent, View root, ImageView cardImage) {
        super(bindingComponent, root, 0);
        imageView = cardImage;
    }

    /**
     * Inflates image_page with the default binding component; attachToRoot decides whether the
     * view is added to root.
     */
    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.feed.R.layout.image_page, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
