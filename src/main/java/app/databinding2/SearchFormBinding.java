/*
 * Abstract binding for a form layout that keeps references to its text inputs, dropdowns and
 * containers, together with an EditorViewModel. Subclasses decide through setModel how the model
 * is stored and how the views are rebound.
 */
package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.rewards.EditorViewModel;

public abstract class SearchFormBinding extends ViewDataBinding {

    /**
     * Starts null. Subclasses read it when they bind.
     */
    public EditorViewModel model;

    public abstract void setModel(EditorViewModel Model);

    public SearchFormBinding(DataBindingComponent bindingComponent, View _root, TextInputEditText primaryInput, AutoCompleteTextView primaryDropdown, AutoCompleteTextView secondaryDropdown, ConstraintLayout rootLayout, TextInputEditText secondaryInput, CoordinatorLayout coordinatorLayout, LinearLayout contentLayout, AutoCompleteTextView tertiaryDropdown) {
        // 18 is the number of observable slots the base class reserves for subclass registrations,
        // ids 0 to 17.
        super(bindingComponent, _root, 18);
        this.primaryInput = primaryInput;
        this.primaryDropdown = primaryDropdown;
        this.secondaryDropdown = secondaryDropdown;
        this.rootLayout = rootLayout;
        this.secondaryInput = secondaryInput;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.tertiaryDropdown = tertiaryDropdown;
    }

    public final static int DEFAULT_INDEX = 0;
    /**
     * Each view is assigned once in the constructor and cannot be replaced afterwards.
     */
    public final TextInputEditText primaryInput;
    public final AutoCompleteTextView primaryDropdown;
    public final AutoCompleteTextView secondaryDropdown;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText secondaryInput;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout contentLayout;
    public final AutoCompleteTextView tertiaryDropdown;
}
