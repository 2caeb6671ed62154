/*
 * Holds typed references to every view and child binding of the edit-profile layout, plus the
 * EditProfileViewModel slot that a concrete subclass binds. The constructor receives all views in
 * a fixed positional order and stores each in a final field. inflate is the entry point: it
 * inflates the layout and wraps the resulting view in a concrete subclass.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.profile.address.ActionRowBinding;
import app.profile3.EditProfileViewModel;
import app.ui.binding2.SelectableBinding;

public abstract class EditorBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final TextInputEditText addressField;
    /**
     * formBinding, tagsEditor, includedHeader and photoPicker are child bindings, each with its
     * own views and rebind cycle.
     */
    public final FormBinding formBinding;
    public final TextInputEditText cityField;
    public final FormBinding2 tagsEditor;
    public final SelectableBinding includedHeader;
    public final View divider;
    public final ImageButton clearButton;
    public final TextInputEditText emailField;
    public final AutoCompleteTextView countryDropdown;
    public final TextInputEditText zipField;
    public final TextInputEditText stateField;
    public final AutoCompleteTextView groupDropdown;
    public final TextInputEditText birthdayField;
    public final ConstraintLayout formLayout;
    public final Button saveButton;
    public final AutoCompleteTextView roleDropdown;
    public final AutoCompleteTextView nameDropdown;
    public final TextInputEditText firstNameField;
    public final TextInputEditText lastNameField;
    public final TextInputEditText phoneField;
    public final TextView errorView;
    public final LinearLayout footerLayout;
    public final TextView footerFooter;
    public final ActionRowBinding photoPicker;
    /**
     * Not final: it is written through setViewModel, which only a concrete subclass implements.
     */
    public EditProfileViewModel viewModel;

    public abstract void setViewModel(EditProfileViewModel editProfileViewModel);

    /** Inflates fragment_edit_profile with its binding (EthnicityFormBinding, as the profile mapper gives it). */
    public static EditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes null as the DataBindingComponent and hands attachToRoot to LayoutInflater.inflate
        // unchanged.
        return new EthnicityFormBinding(null, inflater.inflate(com.galdatec.hatch.R.layout.fragment_edit_profile, root, attachToRoot));
    }

    /**
     * The arguments are positional and their order differs from the field declarations. For
     * example, the first AutoCompleteTextView becomes nameDropdown and the fourth becomes
     * roleDropdown, so callers must keep this exact order.
     */
    public EditorBinding(androidx.databinding.DataBindingComponent component, View view, AutoCompleteTextView autoCompleteTextView, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, AutoCompleteTextView autoCompleteTextView2, TextInputEditText textInputEditText4, ActionRowBinding actionRowBinding, TextInputEditText textInputEditText5, FormBinding formBinding2, TextInputEditText textInputEditText6, FormBinding2 formBinding22, SelectableBinding selectableBinding, View view2, ImageButton imageButton, TextInputEditText textInputEditText7, TextInputEditText textInputEditText8, AutoCompleteTextView autoCompleteTextView3, TextInputEditText textInputEditText9, ConstraintLayout constraintLayout, Button button, AutoCompleteTextView autoCompleteTextView4, TextView textView, LinearLayout linearLayout, TextView textView2) {
        // Reserves 40 local field slots for observed values that a subclass registers.
        super(component, view, 40);
        this.nameDropdown = autoCompleteTextView;
        this.firstNameField = textInputEditText;
        this.lastNameField = textInputEditText2;
        this.emailField = textInputEditText3;
        this.countryDropdown = autoCompleteTextView2;
        this.phoneField = textInputEditText4;
        this.photoPicker = actionRowBinding;
        this.addressField = textInputEditText5;
        this.formBinding = formBinding2;
        this.cityField = textInputEditText6;
        this.tagsEditor = formBinding22;
        this.includedHeader = selectableBinding;
        this.divider = view2;
        this.clearButton = imageButton;
        this.zipField = textInputEditText7;
        this.stateField = textInputEditText8;
        this.groupDropdown = autoCompleteTextView3;
        this.birthdayField = textInputEditText9;
        this.formLayout = constraintLayout;
        this.saveButton = button;
        this.roleDropdown = autoCompleteTextView4;
        this.errorView = textView;
        this.footerLayout = linearLayout;
        this.footerFooter = textView2;
    }
}
