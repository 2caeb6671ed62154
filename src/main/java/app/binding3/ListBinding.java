package app.binding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps the RecyclerView list and passes 0 to the superclass constructor.
 */
public abstract class ListBinding extends Y1.s_2 {
    public static final int DEFAULT_ID = 0;
    public final RecyclerView listView;

    public ListBinding(Y1.f_2 component, View view, RecyclerView recyclerView) {
        super(component, view, 0);
        this.listView = recyclerView;
    }
}
