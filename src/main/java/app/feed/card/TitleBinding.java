package app.feed.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A section title row of a feed list (view type 7): its item and its text spec.
 */
public abstract class TitleBinding extends ViewDataBinding {

    public TitleBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    /** Inflates layout_title, whose mapper gives the implementation. */
    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_title, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
