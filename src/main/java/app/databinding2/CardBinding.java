/*
 * Base binding for the feed footer layout, carrying a ModelHolder in cardModel and building itself
 * from that layout through the static inflate.
 */
package app.databinding2;

import android.view.View;

import app.feed2.ModelHolder;
import androidx.databinding.ViewDataBinding;

/**
 * Card container binding
 */
public abstract class CardBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    
    public ModelHolder cardModel;

    static {
        DEFAULT_ID = 0;
    }
    
    /**
     * The slot count is passed straight through, so the concrete subclass decides how many
     * observables it watches.
     */
    public CardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates layout_feed_footer with the default binding component; when attachToRoot is true
     * the view is added to root, otherwise root only supplies layout parameters.
     */
    public static CardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_feed_footer, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
