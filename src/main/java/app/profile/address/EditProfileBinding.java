/*
 * Binds an edit-profile layout to an EditProfileViewModel2 and records what has changed as bits in
 * dirtyFlags. Observable changes and setVariable set bits and request a rebind. executeBindings
 * then takes the flags under a lock, clears them, and updates only the views whose bits are set.
 * The birthday error flag drives the error state on nameLayout, and the save result feeds the
 * banner in containerLayout. The included actionRow is invalidated, given the lifecycle owner and
 * executed together with this binding.
 */
package app.profile.address;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.binding.BannerBindingsKt;
import app.feed.viewmodel.EditProfileViewModel2;
import app.ui.OneShotEvent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galdatec.hatch.R;

public final class EditProfileBinding extends PaymentFormBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 4 to 48 of the bindings array read by the constructor.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits are 0x1 for the birthday error, 0x2 for the action row, 0x4 for the save result, 0x8
     * for a view model set, and 0x10 for a full invalidate. After construction, every read and
     * write happens inside synchronized(this).
     */
    public long dirtyFlags;

    public final FrameLayout containerLayout;

    public EditProfileBinding(final DataBindingComponent bindingComponent, final View view) {
        // 49 is the slot count and must equal the INCLUDES size and the highest slot, 48, plus
        // one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 49, INCLUDES, VIEW_IDS));
    }

    private EditProfileBinding(
            final DataBindingComponent component,
            final View view,
            final Object[] bindings
    ) {
        // Each cast index must match the slot assigned to that view in VIEW_IDS or INCLUDES, or
        // construction fails with ClassCastException.
        super(
                component,
                view,
                (CheckBox) bindings[30],
                (CheckBox) bindings[32],
                (ImageButton) bindings[5],
                (TextInputEditText) bindings[10],
                (TextInputLayout) bindings[1],
                (CheckBox) bindings[34],
                (ActionRowBinding) bindings[3],
                (TextView) bindings[27],
                (CheckBox) bindings[36],
                (ImageView) bindings[28],
                (CheckBox) bindings[13],
                (CheckBox) bindings[38],
                (CheckBox) bindings[40],
                (CheckBox) bindings[21],
                (CheckBox) bindings[44],
                (CheckBox) bindings[23],
                (CheckBox) bindings[46],
                (EditText) bindings[47],
                (CheckBox) bindings[25],
                (EditText) bindings[26],
                (Button) bindings[48],
                (ConstraintLayout) bindings[4],
                (CheckBox) bindings[17],
                (CheckBox) bindings[19],
                (CheckBox) bindings[42],
                (CheckBox) bindings[15]
        );

        // Starts with every bit set until invalidateAll at the end narrows the value to 0x10.
        this.dirtyFlags = -1;

        nameLayout.setTag(null);
        ViewDataBinding includedBinding = actionRow;
        // Registers the included row as a child of this binding, and is skipped when slot 3
        // produced no binding.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);

        containerLayout = (FrameLayout) bindings[2];
        containerLayout.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the binding's own flags are read under the lock; the child check runs outside it,
        // and either pending state returns true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (actionRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x10 lies in both masks of executeBindings, so the next
            // pass refreshes every bound view.
            dirtyFlags = 0x10L;
        }
        actionRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is the birthday error, 1 the
        // action row and 2 the save result. Any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeFormBirthdayError(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
            case 1: {
                return onChangeFormActionRow(
                        (ActionRowBinding) object,
                        fieldId
                );
            }
            case 2: {
                return onChangeViewModelSaveResult(
                        (ObservableField) object,
                        fieldId
                );
            }
        }
        return false;
    }

    private boolean onChangeFormBirthdayError(ObservableBoolean formBirthdayError, int fieldId) {
        // Only fieldId 0 sets the bit; any other property id returns false and leaves the flags
        // unchanged, as in the two handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFormActionRow(ActionRowBinding formActionRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSaveResult(
            ObservableField viewModelSaveResult,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16 is the only variable id accepted; any other id returns false and the value is
        // ignored. A value of the wrong type for id 16 fails the cast.
        if (16 == variableId) {
            bindViewModel((EditProfileViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void bindViewModel(EditProfileViewModel2 viewModel) {
        // Sets 0x8, which lies in both masks, so the next executeBindings reads birthdayError and
        // saveResult from the new model and registers on them.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean formBirthdayErrorEnabled = false;
        OneShotEvent saveResultData = null;
        synchronized (this) {
            // Taking the snapshot and clearing it under one lock means a change marked while the
            // views update lands in the fresh flags and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        EditProfileViewModel2 viewModel = this.viewModel;

        // 0x1d is 0x10|0x8|0x4|0x1, the union of the two inner masks, so a flag value of only 0x2
        // skips this block.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 is 0x10|0x8|0x1. Example: a birthday error change gives 0x1. Since 0x1 & 0x19 =
            // 0x1, this block runs, while 0x1 & 0x1c = 0 skips the save result block.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean formBirthdayError = null;
                if (viewModel != null) {
                    formBirthdayError = viewModel.birthdayError;
                }
                // Registers slot 0 on the current observable. With no view model this passes null,
                // so the previous observable is no longer watched, and the flag stays false.
                updateRegistration(0, formBirthdayError);

                if (formBirthdayError != null) {
                    formBirthdayErrorEnabled = formBirthdayError.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField saveResult = null;
                if (viewModel != null) {
                    saveResult = viewModel.saveResult;
                }
                updateRegistration(2, saveResult);

                if (saveResult != null) {
                    // Unchecked cast: the observable must hold a OneShotEvent or null.
                    saveResultData = (OneShotEvent) saveResult.get();
                }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            FormUtils.showError(
                    nameLayout,
                    R.string.first_and_last_name_required,
                    nameLayout,
                    formBirthdayErrorEnabled
            );
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // saveResultData stays null when there is no view model or no value, and bindBanner
            // receives that null unchanged.
            BannerBindingsKt.bindBanner(containerLayout, saveResultData);
        }

        // Runs on every pass regardless of the flags, so the included row still updates when only
        // 0x2 was set.
        executeBindingsOn(actionRow);
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(49);
        INCLUDES.setIncludes(0, new String[]{"ethnicity_info_layout"}, new int[]{3}, new int[]{R.layout.ethnicity_info_layout});

        VIEW_IDS = new SparseIntArray();
        // Each number is the index into the bindings array that the constructor casts to the
        // matching view type.
        VIEW_IDS.put(R.id.banner_container, 4);
        VIEW_IDS.put(R.id.cancel_button, 5);
        VIEW_IDS.put(R.id.name_edit_text, 6);
        VIEW_IDS.put(R.id.male, 7);
        VIEW_IDS.put(R.id.birthday_edit_text, 8);
        VIEW_IDS.put(R.id.birthday_edit_help_button, 9);
        VIEW_IDS.put(R.id.birthday_help_button, 10);
        VIEW_IDS.put(R.id.status_student, 11);
        VIEW_IDS.put(R.id.status_military, 12);
        VIEW_IDS.put(R.id.status_legal_age, 13);
        VIEW_IDS.put(R.id.status_parent, 14);
        VIEW_IDS.put(R.id.status_educator, 15);
        VIEW_IDS.put(R.id.male_na, 16);
        VIEW_IDS.put(R.id.edit_profile_ethnicity, 17);
        VIEW_IDS.put(R.id.ethnicity_info, 18);
        VIEW_IDS.put(R.id.edit_profile_additional_ethnicity, 19);
        VIEW_IDS.put(R.id.additional_info_ethnicity, 20);
        VIEW_IDS.put(R.id.edit_profile_other, 21);
        VIEW_IDS.put(R.id.edit_profile_other_msg, 22);
        VIEW_IDS.put(R.id.follow_sale_email_unsub, 23);
        VIEW_IDS.put(R.id.follow_trend_email_unsub, 24);
        VIEW_IDS.put(R.id.edit_profile_social, 25);
        VIEW_IDS.put(R.id.edit_profile_social_msg, 26);
        VIEW_IDS.put(R.id.error_physical_not_available_text_view, 27);
        VIEW_IDS.put(R.id.error_physical_not_available_info_button, 28);
        VIEW_IDS.put(R.id.edit_profile_physical, 29);
        VIEW_IDS.put(R.id.brand_newsletter_rb, 30);
        VIEW_IDS.put(R.id.freestylers_newsletter_rb, 31);
        VIEW_IDS.put(R.id.haute_wheels_newsletter_rb, 32);
        VIEW_IDS.put(R.id.trentonthread_newsletter_rb, 33);
        VIEW_IDS.put(R.id.billing_address_label_tv, 34);
        VIEW_IDS.put(R.id.edit_profile_billing, 35);
        VIEW_IDS.put(R.id.payment_method_label_tv, 36);
        VIEW_IDS.put(R.id.payment_method, 37);
        VIEW_IDS.put(R.id.purchase_history, 38);
        VIEW_IDS.put(R.id.purchase_history_msg, 39);
        VIEW_IDS.put(R.id.order_update, 40);
        VIEW_IDS.put(R.id.order_update_msg, 41);
        VIEW_IDS.put(R.id.account_info, 42);
        VIEW_IDS.put(R.id.account_info_msg, 43);
        VIEW_IDS.put(R.id.subscription, 44);
        VIEW_IDS.put(R.id.subscription_msg, 45);
        VIEW_IDS.put(R.id.about_brand, 46);
        VIEW_IDS.put(R.id.have_id, 47);
        VIEW_IDS.put(R.id.have_id_edit_text, 48);
    }
}
