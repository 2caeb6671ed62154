package app.feed.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The commerce card of the home feed (view type 0); its item is an image-based feed item.
 */
public abstract class ImageCardBinding extends ViewDataBinding {

    public ImageCardBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    /** Inflates layout_commerce_card, whose mapper gives the implementation. */
    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_commerce_card, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
