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

/**
 * Base binding for the search form. It holds eight views captured once at construction and an
 * EditorViewModel supplied through setModel by concrete subclasses.
 */
public abstract class SearchFormBinding extends ViewDataBinding {

    /**
     * Public and not final, so it can be reassigned after construction. This class never reads it.
     */
    public EditorViewModel model;

    public abstract void setModel(EditorViewModel Model);

    public SearchFormBinding(DataBindingComponent bindingComponent, View _root, TextInputEditText searchPrimaryInput, AutoCompleteTextView searchPrimaryDropdown, AutoCompleteTextView searchSecondaryDropdown, ConstraintLayout rootLayout, TextInputEditText presearchSecondaryInput, CoordinatorLayout coordinatorLayout, LinearLayout contentLayout, AutoCompleteTextView searchTertiaryDropdown) {
        // 18 reserves that many observable local field ids for registrations made by a subclass.
        super(bindingComponent, _root, 18);
        this.searchPrimaryInput = searchPrimaryInput;
        this.searchPrimaryDropdown = searchPrimaryDropdown;
        this.searchSecondaryDropdown = searchSecondaryDropdown;
        this.rootLayout = rootLayout;
        this.presearchSecondaryInput = presearchSecondaryInput;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.searchTertiaryDropdown = searchTertiaryDropdown;
    }

    public final static int DEFAULT_INDEX = 0;
    public final TextInputEditText searchPrimaryInput;
    public final AutoCompleteTextView searchPrimaryDropdown;
    public final AutoCompleteTextView searchSecondaryDropdown;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText presearchSecondaryInput;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout contentLayout;
    public final AutoCompleteTextView searchTertiaryDropdown;
}
