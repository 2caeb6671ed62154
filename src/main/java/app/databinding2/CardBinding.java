package app.databinding2;

import android.view.View;

import app.feed2.ModelHolder;
import androidx.databinding.ViewDataBinding;

/**
 * Card container binding
 */
public abstract class CardBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    
    /**
     * Public and not final; nothing in this class assigns it.
     */
    public ModelHolder cardModel;

    static {
        DEFAULT_ID = 0;
    }
    
    public CardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
