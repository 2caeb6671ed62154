package app.feed.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The team store card of the home feed (view type 12).
 */
public abstract class ReviewCardBinding extends ViewDataBinding {

    public ReviewCardBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    /** Inflates layout_team_store_card, whose mapper gives the implementation. */
    public static ReviewCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_team_store_card, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
