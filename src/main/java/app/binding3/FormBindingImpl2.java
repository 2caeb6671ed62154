/*
 * Concrete form binding with no variables to apply to its views. It tracks a single pending bit,
 * which invalidateAll() sets and executeBindings() clears, so hasPendingBindings() goes from true
 * to false after one pass. Views are supplied through the constructor rather than looked up in
 * this class.
 */
package app.binding3;

import android.util.SparseIntArray;
import com.galdatec.hatch.R;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FormBindingImpl2 extends FormBinding2 {

    /**
     * Maps nineteen layout view ids to indexes 1 through 19.
     */
    public static final SparseIntArray sIncludes;

    static {
        sIncludes = new SparseIntArray();
        sIncludes.put(R.id.button_back, 1);
        sIncludes.put(R.id.checkbox_select_item1, 2);
        sIncludes.put(R.id.image_view_checrliat, 3);
        sIncludes.put(R.id.image_view_find_brands, 4);
        sIncludes.put(R.id.image_view_follow_and_share, 5);
        sIncludes.put(R.id.recommended_find_brands_account, 6);
        sIncludes.put(R.id.text2_my_submission, 7);
        sIncludes.put(R.id.text3_our_submissions, 8);
        sIncludes.put(R.id.text_checrliat, 9);
        sIncludes.put(R.id.text_description_on_maximum_post, 10);
        sIncludes.put(R.id.text_description_post_five_brands, 11);
        sIncludes.put(R.id.text_description_post_twentyfive_photo, 12);
        sIncludes.put(R.id.text_find_brands, 13);
        sIncludes.put(R.id.text_follow_and_share, 14);
        sIncludes.put(R.id.text_font_and_brand, 15);
        sIncludes.put(R.id.text_font_and_brand_on_maximum_post, 16);
        sIncludes.put(R.id.text_following_follower, 17);
        sIncludes.put(R.id.text_following_follower_on_maximum_post, 18);
        sIncludes.put(R.id.text_photos_on_next_five_post, 19);
    }

    /**
     * Zero until invalidateAll() runs, since the constructor never sets it.
     */
    public long dirtyFlags;

    public FormBindingImpl2(DataBindingComponent bindingComponent, View root, ImageButton closeButton,
                       CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox,
                       EditText inputField, ConstraintLayout formContainer, CheckBox fifthCheckBox, CheckBox sixthCheckBox,
                       Button submitButton, CheckBox seventhCheckBox) {

        super(bindingComponent, root, closeButton, firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox,
                inputField, formContainer, fifthCheckBox, sixthCheckBox, submitButton, seventhCheckBox);
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        // Only clears the pending bit so that hasPendingBindings() reports false afterwards; no view is written.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }


    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that executeBindings() and invalidateAll() use when writing the
        // field.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return  false;
    }

    @Override
    public final void invalidateAll() {
        // Example: invalidateAll() sets 0x1, so hasPendingBindings() returns true; the requested
        // rebind runs executeBindings(), which resets it to 0, and hasPendingBindings() then
        // returns false. Repeated calls keep the value at 0x1 rather than accumulating.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With zero local fields no observable is registered, so no change callback can mark this
        // binding dirty.
        return false;

    }


}
