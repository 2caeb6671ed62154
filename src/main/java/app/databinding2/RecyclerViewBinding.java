/*
 * Base binding for a layout whose one bound view is a RecyclerView, with no observable slots and
 * no variables.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public RecyclerViewBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        ,RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
