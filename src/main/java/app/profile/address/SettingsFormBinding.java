/*
 * Abstract binding for the settings section that the profile form includes. Final fields hold its
 * checkboxes, the name, note and comment inputs, menu button, avatar, submit button and root
 * layout, plus nested action-row and image-button bindings. An EditProfileViewModel slot is filled
 * by concrete subclasses through bindViewModel. Unlike the payment form, each constructor
 * parameter has the same name as the field it fills.
 */
package app.profile.address;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.viewmodel.EditProfileViewModel;
import app.ui.binding2.ImageButtonBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsFormBinding extends ViewDataBinding {

    public final CheckBox enableCheckBox;
    public final CheckBox notifyCheckBox;
    public final ImageButton menuButton;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final CheckBox rememberCheckBox;
    /**
     * Nested binding; the row's button and layout sit under actionRow.
     */
    public final ActionRowBinding actionRow;
    public final TextView titleText;
    public final CheckBox optInCheckBox;
    public final ImageView avatarImage;
    /**
     * Typed as an ImageButtonBinding here, while the payment form's tokenPanel is a plain
     * CheckBox.
     */
    public final ImageButtonBinding tokenPanel;
    public final CheckBox marketingCheckBox;
    public final CheckBox newsletterCheckBox;
    public final CheckBox termsCheckBox;
    public final CheckBox privacyCheckBox;
    public final CheckBox smsCheckBox;
    public final CheckBox emailCheckBox;
    /**
     * This form adds reminderCheckBox, which the payment form lacks, and places pushCheckBox
     * before noteInput.
     */
    public final CheckBox pushCheckBox;
    public final EditText noteInput;
    public final CheckBox reminderCheckBox;
    public final EditText commentInput;
    public final Button submitButton;
    public final ConstraintLayout rootLayout;
    public final CheckBox featureCheckBox;
    public final CheckBox betaCheckBox;
    public final CheckBox debugCheckBox;
    public final CheckBox extraCheckBox;
    /**
     * Stays null until a subclass assigns it, because the constructor leaves it unset.
     */
    public EditProfileViewModel viewModel;

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root, CheckBox enableCheckBox, CheckBox notifyCheckBox, ImageButton menuButton, TextInputEditText nameInput, TextInputLayout nameLayout, CheckBox rememberCheckBox, ActionRowBinding actionRow, TextView titleText, CheckBox optInCheckBox, ImageView avatarImage, ImageButtonBinding tokenPanel, CheckBox marketingCheckBox, CheckBox newsletterCheckBox, CheckBox termsCheckBox, CheckBox privacyCheckBox, CheckBox smsCheckBox, CheckBox emailCheckBox, CheckBox pushCheckBox, EditText noteInput, CheckBox reminderCheckBox, EditText commentInput, Button submitButton, ConstraintLayout rootLayout, CheckBox featureCheckBox, CheckBox betaCheckBox, CheckBox debugCheckBox, CheckBox extraCheckBox) {
        // Four observable local fields are tracked, one more than the payment form.
        super(bindingComponent, root, 4);
        // Each argument goes to the field of the same name, so the parameter list also fixes the
        // positional order callers must follow.
        this.enableCheckBox = enableCheckBox;
        this.notifyCheckBox = notifyCheckBox;
        this.menuButton = menuButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.rememberCheckBox = rememberCheckBox;
        this.actionRow = actionRow;
        this.titleText = titleText;
        this.optInCheckBox = optInCheckBox;
        this.avatarImage = avatarImage;
        this.tokenPanel = tokenPanel;
        this.marketingCheckBox = marketingCheckBox;
        this.newsletterCheckBox = newsletterCheckBox;
        this.termsCheckBox = termsCheckBox;
        this.privacyCheckBox = privacyCheckBox;
        this.smsCheckBox = smsCheckBox;
        this.emailCheckBox = emailCheckBox;
        this.pushCheckBox = pushCheckBox;
        this.noteInput = noteInput;
        this.reminderCheckBox = reminderCheckBox;
        this.commentInput = commentInput;
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.featureCheckBox = featureCheckBox;
        this.betaCheckBox = betaCheckBox;
        this.debugCheckBox = debugCheckBox;
        this.extraCheckBox = extraCheckBox;
    }

    /**
     * Concrete subclasses implement this and decide how the model reaches viewModel and the views.
     */
    public abstract void bindViewModel(EditProfileViewModel viewModel);
}
