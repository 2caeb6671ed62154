/*
 * Abstract binding for the payment form section that the address form includes. It holds final
 * references to its many checkboxes, the name, note and comment inputs, menu button, avatar image,
 * submit button and root layout, plus a nested action-row binding and an EditProfileViewModel2
 * slot. The constructor sets every view field once; bindViewModel, implemented by concrete
 * subclasses, connects the model.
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

import app.feed.viewmodel.EditProfileViewModel2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PaymentFormBinding extends ViewDataBinding {

    public final CheckBox enableCheckBox;
    public final CheckBox notifyCheckBox;
    public final ImageButton menuButton;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final CheckBox rememberCheckBox;
    /**
     * Nested binding, so the row's button and layout sit one level deeper, under actionRow.
     */
    public final ActionRowBinding actionRow;
    public final TextView titleText;
    public final CheckBox optInCheckBox;
    public final ImageView avatarImage;
    /**
     * A plain CheckBox here, whereas the settings form types its tokenPanel as an
     * ImageButtonBinding.
     */
    public final CheckBox tokenPanel;
    public final CheckBox marketingCheckBox;
    public final CheckBox newsletterCheckBox;
    public final CheckBox termsCheckBox;
    public final CheckBox privacyCheckBox;
    public final CheckBox smsCheckBox;
    public final CheckBox emailCheckBox;
    /**
     * The note and comment inputs are plain EditText views, unlike the material text input used
     * for the name.
     */
    public final EditText noteInput;
    public final CheckBox pushCheckBox;
    public final EditText commentInput;
    public final Button submitButton;
    public final ConstraintLayout rootLayout;
    public final CheckBox featureCheckBox;
    public final CheckBox betaCheckBox;
    public final CheckBox debugCheckBox;
    public final CheckBox extraCheckBox;
    /**
     * Not final and not set by the constructor, so it stays null until a subclass assigns it.
     */
    public EditProfileViewModel2 viewModel;

    public PaymentFormBinding(DataBindingComponent bindingComponent, View root, CheckBox enableNotifications, CheckBox pushNotifications, ImageButton optionsButton, TextInputEditText nameInputLayout, TextInputLayout nameInput, CheckBox nameLayout, ActionRowBinding top, TextView actionRow, CheckBox statsField, ImageView passwordInput, CheckBox passwordLayout, CheckBox confirmLayout, CheckBox phoneLayout, CheckBox emailInput, CheckBox emailLayout, CheckBox pushInput, CheckBox nameField, EditText bottom, CheckBox submitButton, EditText notesInput, Button commentsView, ConstraintLayout reminderCheckBox, CheckBox nameInputLayoutData, CheckBox nameLayoutData, CheckBox likesLayout, CheckBox titleText) {
        // The base binding tracks three observable local fields.
        super(bindingComponent, root, 3);
        this.enableCheckBox = enableNotifications;
        this.notifyCheckBox = pushNotifications;
        this.menuButton = optionsButton;
        this.nameInput = nameInputLayout;
        this.nameLayout = nameInput;
        // Arguments bind by position, not by parameter name: nameLayout becomes rememberCheckBox,
        // top becomes actionRow and commentsView becomes submitButton, so new arguments must keep
        // the declared order.
        this.rememberCheckBox = nameLayout;
        this.actionRow = top;
        this.titleText = actionRow;
        this.optInCheckBox = statsField;
        this.avatarImage = passwordInput;
        this.tokenPanel = passwordLayout;
        this.marketingCheckBox = confirmLayout;
        this.newsletterCheckBox = phoneLayout;
        this.termsCheckBox = emailInput;
        this.privacyCheckBox = emailLayout;
        this.smsCheckBox = pushInput;
        this.emailCheckBox = nameField;
        this.noteInput = bottom;
        this.pushCheckBox = submitButton;
        this.commentInput = notesInput;
        this.submitButton = commentsView;
        this.rootLayout = reminderCheckBox;
        this.featureCheckBox = nameInputLayoutData;
        this.betaCheckBox = nameLayoutData;
        this.debugCheckBox = likesLayout;
        this.extraCheckBox = titleText;
    }

    /**
     * Implemented by concrete subclasses, which decide how the model flows into the views.
     */
    public abstract void bindViewModel(EditProfileViewModel2 viewModel);
}
