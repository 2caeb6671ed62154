/*
 * Holds typed handles for a form layout with nine checkboxes, a text input, a submit button, a
 * menu button, an icon and a header. All are assigned once in the constructor, and the binding
 * observes no data.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FormBinding extends androidx.databinding.ViewDataBinding {
    public final CheckBox eighthCheckBox;
    public final CheckBox fifthCheckBox;
    public final CheckBox firstCheckBox;
    public final CheckBox fourthCheckBox;
    public final CheckBox ninthCheckBox;
    public final EditText inputField;
    public final ConstraintLayout container;
    public final Button submitButton;
    public final CheckBox secondCheckBox;
    public final CheckBox seventhCheckBox;
    public final CheckBox sixthCheckBox;
    public final ImageView iconView;
    public final ImageButton menuButton;
    public final TextView headerView;
    public final CheckBox thirdCheckBox;

    /**
     * Counting after component and view, the positions do not follow field order. The 4th and 5th
     * arguments are menuButton and headerView, the 6th is fourthCheckBox, and the 13th, 14th and
     * 15th are container, submitButton and ninthCheckBox, so callers must keep this sequence.
     */
    public FormBinding(androidx.databinding.DataBindingComponent component, View view, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, ImageButton imageButton, TextView textView, CheckBox checkBox4, ImageView imageView2, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, EditText editText, ConstraintLayout constraintLayout, Button button, CheckBox checkBox9) {
        // Zero slots means no LiveData or observable field can be registered.
        super(component, view, 0);
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.thirdCheckBox = checkBox3;
        this.menuButton = imageButton;
        this.headerView = textView;
        this.fourthCheckBox = checkBox4;
        this.iconView = imageView2;
        this.fifthCheckBox = checkBox5;
        this.sixthCheckBox = checkBox6;
        this.seventhCheckBox = checkBox7;
        this.eighthCheckBox = checkBox8;
        this.inputField = editText;
        this.container = constraintLayout;
        this.submitButton = button;
        this.ninthCheckBox = checkBox9;
    }
}
