package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends Y1.s_2 {
    public static final int NONE;
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public RecyclerViewBinding(Y1.f_2 _bindingComponent, View _root
        ,RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
