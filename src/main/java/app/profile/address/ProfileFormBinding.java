/*
 * Abstract binding for the registration-style profile form. Final public fields reference its
 * dropdowns, text inputs and their layouts, checkbox, submit button, containers and titles, plus
 * nested settings-form, image-button and selectable bindings. Its model is an EditProfileViewModel
 * rather than the EditProfileViewModel2 the address form uses, and concrete subclasses attach it
 * through bindViewModel. The static inflate method returns the runtime-built subclass for its
 * layout, typed as this class.
 */
package app.profile.address;

import app.ui.binding2.SelectableBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.feed.viewmodel.EditProfileViewModel;
import app.ui.binding2.ImageButtonBinding;

public abstract class ProfileFormBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public final AutoCompleteTextView countryDropdown;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final TextInputLayout emailLayout;
    /**
     * The included settings section is its own binding, so its views are reached through
     * includedSection.
     */
    public final SettingsFormBinding includedSection;
    /**
     * A nested image-button binding rather than a raw view.
     */
    public final ImageButtonBinding tokenPanel;
    public final CheckBox rememberCheckBox;
    public final AutoCompleteTextView typeDropdown;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText cityInput;
    public final SelectableBinding dateField;
    public final Button submitButton;
    public final TextInputEditText zipInput;
    public final TextInputEditText stateInput;
    public final TextInputEditText countryInput;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout bottomContainer;
    public final AutoCompleteTextView languageDropdown;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout zipLayout;
    public final TextInputLayout stateLayout;
    public final TextInputLayout countryLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Not final and not set by the constructor; it stays null until a subclass assigns it.
     */
    public EditProfileViewModel viewModel;

    public ProfileFormBinding(DataBindingComponent bindingComponent, View root, AutoCompleteTextView countryDropdown, TextInputLayout nameLayout, TextInputEditText nameInput, TextInputLayout passwordInput, SettingsFormBinding settingsForm, ImageButtonBinding languageBar, CheckBox typeDropdown, AutoCompleteTextView confirmInput, TextInputEditText phoneInputLayout, TextInputEditText passwordLayout, TextInputEditText confirmLayout, SelectableBinding phoneLayout, Button addressLayout, TextInputEditText cityLayout, TextInputEditText zipLayout, TextInputEditText stateLayout, ConstraintLayout topContainer, ConstraintLayout bottomContainer, AutoCompleteTextView languageDropdown, TextInputLayout passwordLayoutData, TextInputLayout confirmLayoutData, TextInputLayout phoneLayoutData, TextInputLayout addressLayoutData, TextInputLayout cityLayoutData, TextInputLayout zipLayoutData, TextInputLayout stateLayoutData, TextInputLayout countryLayoutData, TextView titleText, TextView subtitleText) {
        // 31 observable local fields are registered with the base binding, against 23 for the
        // address form.
        super(bindingComponent, root, 31);
        this.countryDropdown = countryDropdown;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        // The parameter passwordInput is stored as emailLayout.
        this.emailLayout = passwordInput;
        this.includedSection = settingsForm;
        this.tokenPanel = languageBar;
        // Arguments bind by position, not by name: the CheckBox parameter typeDropdown becomes
        // rememberCheckBox, confirmInput becomes typeDropdown, and the Button addressLayout
        // becomes submitButton.
        this.rememberCheckBox = typeDropdown;
        this.typeDropdown = confirmInput;
        this.phoneInput = phoneInputLayout;
        this.addressInput = passwordLayout;
        this.cityInput = confirmLayout;
        this.dateField = phoneLayout;
        this.submitButton = addressLayout;
        this.zipInput = cityLayout;
        this.stateInput = zipLayout;
        this.countryInput = stateLayout;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.languageDropdown = languageDropdown;
        // The parameters ending in Data fill the layout fields in order, from passwordLayoutData
        // into passwordLayout through countryLayoutData into countryLayout.
        this.passwordLayout = passwordLayoutData;
        this.confirmLayout = confirmLayoutData;
        this.phoneLayout = phoneLayoutData;
        this.addressLayout = addressLayoutData;
        this.cityLayout = cityLayoutData;
        this.zipLayout = zipLayoutData;
        this.stateLayout = stateLayoutData;
        this.countryLayout = countryLayoutData;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Implemented by concrete subclasses, which decide how the model reaches viewModel and the
     * views.
     */
    public abstract void bindViewModel(EditProfileViewModel viewModel);

    /** Inflates fragment_register, whose mapper gives a SignUpFormBinding. */
    public static ProfileFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with the default DataBindingComponent; attachToRoot decides whether the new
        // view joins root or root only lends layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.fragment_register, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
