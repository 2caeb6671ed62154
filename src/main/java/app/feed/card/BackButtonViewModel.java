package app.feed.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The choose-my-store banner of the home feed (view type 14): the banner and its chip each take a
 * click.
 */
public abstract class BackButtonViewModel extends ViewDataBinding {
    public final View bannerView;
    public final View chip;

    public BackButtonViewModel(DataBindingComponent _bindingComponent, View _root, View bannerView, View chip) {
        super(_bindingComponent, _root, 0);
        this.bannerView = bannerView;
        this.chip = chip;
    }

    /** Inflates layout_choose_my_store, whose mapper gives the implementation. */
    public static BackButtonViewModel inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_choose_my_store, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
