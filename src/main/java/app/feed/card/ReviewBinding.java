package app.feed.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A product of the search results (product_card_binding): its image, name, price and favorite
 * button; variable 10 is the product.
 */
public abstract class ReviewBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView image;
    public final TextView name;
    public final TextView price;
    public final View favoriteButton;

    public ReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView image, TextView name, TextView price, View favoriteButton) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.name = name;
        this.price = price;
        this.favoriteButton = favoriteButton;
    }
}
