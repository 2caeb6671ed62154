/*
 * Abstract binding for an included layout with a material switch and a label, driven by a
 * ProductFavoritesViewModel; RefreshListBindingImpl embeds it as switchSection and sets its root's
 * visibility.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.feed.refresh.ProductFavoritesViewModel;

public  abstract class  SwitchBinding extends androidx.databinding.ViewDataBinding {

    public final SwitchMaterial switchView;

    public final TextView labelText;

    public ProductFavoritesViewModel viewModel;

    public SwitchBinding(androidx.databinding.DataBindingComponent component, View root, SwitchMaterial switchView,
                            TextView labelText) {
        // Reserves two local-field slots for observables a subclass registers.
        super(component, root, 2);
        this.switchView = switchView;
        this.labelText = labelText;
    }

    public abstract void setViewModel(ProductFavoritesViewModel var);
}
