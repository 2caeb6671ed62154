/*
 * Abstract binding for a carousel child item with an image and a caption. Besides the two views it
 * holds the item, a content tracker and a click binding; ItemImageBindingImpl sets these through
 * setVariable() and reads them when binding and when handling taps.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.feed.helpers.SelectContentTracker;
import app.feed.mapping.ClickBinding;
import app.feed4.CarouselChildFeedItem;

public abstract class ItemImageBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public final ImageView imageView;

    public final TextView captionText;

    public CarouselChildFeedItem item;

    public SelectContentTracker contentTracker;

    public ClickBinding clickBinding;

    public ItemImageBinding(androidx.databinding.DataBindingComponent component, View root, ImageView image,
        TextView captionText) {
        super(component, root, 0);
        this.imageView = image;
        this.captionText = captionText;
    }
}
