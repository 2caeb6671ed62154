package app.feed.card;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A child card of a card carousel (layout_carousel_child_card), as the carousel's ItemAdapter
 * holds it: its root is the row's view.
 */
public abstract class ItemBinding extends ViewDataBinding {
    public final View root;

    public ItemBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
        this.root = _root;
    }
}
