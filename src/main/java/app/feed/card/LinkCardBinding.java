package app.feed.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The pick card of the home feed (view type 3).
 */
public abstract class LinkCardBinding extends ViewDataBinding {

    public LinkCardBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    /** Inflates layout_survey_card, whose mapper gives the implementation. */
    public static LinkCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_survey_card, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
