package app.binding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps the RecyclerView list and passes 0 to the superclass constructor.
 */
public abstract class ListBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final RecyclerView listView;

    public ListBinding(androidx.databinding.DataBindingComponent component, View view, RecyclerView recyclerView) {
        super(component, view, 0);
        this.listView = recyclerView;
    }
}
