/*
 * Base binding for a text card with a side layout, a container layout and a centered text view,
 * driven by a ShareViewModel that a subclass binds through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.commerce.ShareViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * View binding for a text card.
 */
public abstract class InfoBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    
    public final LinearLayout leftLayout;
    
    public final ConstraintLayout infoLayout;
    
    public final TextView infoText;
    
    public ShareViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }
    
    /**
     * Reserves seven observable slots and maps leftPane, infoBox and centerText onto their fields.
     */
    public InfoBinding(DataBindingComponent bindingComponent, View root, LinearLayout leftPane, ConstraintLayout infoBox, TextView centerText) {
        super(bindingComponent, root, 7);
        leftLayout = leftPane;
        infoLayout = infoBox;
        infoText = centerText;
    }
    
    /**
     * Implementations take the share model behind the card.
     */
    public abstract void setViewModel(ShareViewModel viewModel);
}
