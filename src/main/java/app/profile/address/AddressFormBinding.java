/*
 * Abstract binding for the address form layout. Final public fields reference its inputs, layouts,
 * dropdowns, checkbox, button and text views, plus the nested payment-form and selectable
 * bindings, and the constructor sets each of them once. A mutable viewModel slot is filled through
 * bindViewModel, which concrete subclasses implement. The static inflate method is the usual way
 * in: the data-binding runtime builds the concrete subclass for the layout and returns it typed as
 * this class.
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

import app.feed.viewmodel.EditProfileViewModel2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddressFormBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    /**
     * The included payment section is its own binding, so its views are reached through this
     * field.
     */
    public final PaymentFormBinding includedSection;
    public final Button submitButton;
    public final CheckBox rememberCheckBox;
    public final AutoCompleteTextView typeDropdown;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    /**
     * A nested SelectableBinding, not a plain view.
     */
    public final SelectableBinding dateField;
    public final TextInputEditText zipInput;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout bottomContainer;
    public final AutoCompleteTextView countryDropdown;
    public final TextInputLayout cityLayout;
    public final TextInputLayout stateLayout;
    public final TextInputLayout zipLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout countryLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Not final and not set by this constructor, so it stays null until a subclass assigns it.
     */
    public EditProfileViewModel2 viewModel;

    public AddressFormBinding(DataBindingComponent bindingComponent, View root, TextInputEditText nameInput, TextInputLayout nameLayout, TextInputEditText emailInput, TextInputLayout emailLayout, PaymentFormBinding paymentForm, Button submitButton, CheckBox rememberCheckBox, AutoCompleteTextView typeDropdown, TextInputEditText phoneInputLayout, TextInputEditText addressInputLayout, SelectableBinding cityInput, TextInputEditText zipInput, ConstraintLayout topContainer, ConstraintLayout bottomContainer, AutoCompleteTextView countryDropdown, TextInputLayout cityLayoutData, TextInputLayout stateLayoutData, TextInputLayout zipLayoutData, TextInputLayout phoneLayoutData, TextInputLayout countryLayoutData, TextView titleText, TextView subtitleText) {
        // 23 is the number of observable local fields the base ViewDataBinding tracks for this
        // layout.
        super(bindingComponent, root, 23);
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.includedSection = paymentForm;
        this.submitButton = submitButton;
        this.rememberCheckBox = rememberCheckBox;
        this.typeDropdown = typeDropdown;
        // Arguments bind by position, not by name: phoneInputLayout lands in phoneInput and
        // cityInput in dateField, so a caller must follow the declared parameter order.
        this.phoneInput = phoneInputLayout;
        this.addressInput = addressInputLayout;
        this.dateField = cityInput;
        this.zipInput = zipInput;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.countryDropdown = countryDropdown;
        this.cityLayout = cityLayoutData;
        this.stateLayout = stateLayoutData;
        this.zipLayout = zipLayoutData;
        this.phoneLayout = phoneLayoutData;
        this.countryLayout = countryLayoutData;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract; each concrete subclass decides how the model reaches viewModel and the views.
     */
    public abstract void bindViewModel(EditProfileViewModel2 viewModel);

    /** Inflates fragment_review_data, whose mapper gives an AddressFormBinding2. */
    public static AddressFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout with the default DataBindingComponent. With
        // attachToRoot true the new view is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.fragment_review_data, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
