/*
 * Base type for a card binding that exposes an included icon binding, the card layout, a row of
 * buttons, an action button and a text view, plus a SurveyViewModel2 that a concrete subclass
 * binds through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.commerce.SurveyViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding2.ImageButtonBinding;

/**
 * View binding for a card with a button row and an action button.
 */
public abstract class ButtonRowBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    
    public final ImageButtonBinding rowIcon;
    
    public final ConstraintLayout rowLayout;
    
    public final LinearLayout buttonLayout;
    
    public final Button actionButton;
    
    public final TextView rowText;
    
    public SurveyViewModel2 viewModel;

    static {
        DEFAULT_ID = 0;
    }
    
    /**
     * Reserves eight observable slots in the base binding for a subclass to fill, then maps each
     * view argument onto its public field, for example checkinCard to rowLayout and submitCard to
     * actionButton.
     */
    public ButtonRowBinding(DataBindingComponent bindingComponent, View root, ImageButtonBinding imageButton, ConstraintLayout checkinCard, LinearLayout buttonLayout, Button submitCard, TextView checkinText) {
        super(bindingComponent, root, 8);
        rowIcon = imageButton;
        rowLayout = checkinCard;
        this.buttonLayout = buttonLayout;
        actionButton = submitCard;
        rowText = checkinText;
    }
    
    /**
     * Implementations take the model that drives the row; this base class only declares the field
     * and the setter.
     */
    public abstract void setViewModel(SurveyViewModel2 viewModel);
}
