/*
 * Base binding for a card with an icon include, a text field, a layout, a submit button and a
 * title, driven by a SurveyViewModel that a subclass binds through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.commerce.SurveyViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding2.ImageButtonBinding;

/**
 * View binding for a card with a text input field.
 */
public abstract class EditTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    
    public final ImageButtonBinding inputIcon;
    
    public final EditText inputField;
    
    public final ConstraintLayout inputLayout;
    
    public final Button submitButton;
    
    public final TextView inputHint;
    
    public SurveyViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }
    
    /**
     * Reserves nine observable slots for the subclass and maps the views onto their fields, for
     * example contentEdit to inputField and fieldTitle to inputHint.
     */
    public EditTextBinding(DataBindingComponent bindingComponent, View root, ImageButtonBinding leadingView, EditText contentEdit, ConstraintLayout contentLayout, Button submitButton, TextView fieldTitle) {
        super(bindingComponent, root, 9);
        inputIcon = leadingView;
        inputField = contentEdit;
        inputLayout = contentLayout;
        this.submitButton = submitButton;
        inputHint = fieldTitle;
    }
    
    /**
     * Implementations take the model behind the input card; this class only declares the field.
     */
    public abstract void setViewModel(SurveyViewModel viewModel);
}
