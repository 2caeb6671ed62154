package app.binding3;

import android.view.View;
import android.widget.TextView;

/**
 * Wraps one TextView and passes 0 to the superclass constructor.
 */
public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final TextView titleView;

    public TitleBinding(androidx.databinding.DataBindingComponent component, View view, TextView textView) {
        super(component, view, 0);
        this.titleView = textView;
    }
}
