/*
 * Abstract binding that holds eleven view references passed in by a subclass, with no model
 * variable of its own: a close button, seven checkboxes, a text field, a container layout and a
 * submit button.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding2  extends  ViewDataBinding{

    public final ImageButton closeButton;

    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final CheckBox thirdCheckBox;

    public final CheckBox fourthCheckBox;

    public final EditText inputField;

    public final ConstraintLayout formContainer;

    public final CheckBox fifthCheckBox;

    public final CheckBox sixthCheckBox;

    public final Button submitButton;

    public final CheckBox seventhCheckBox;

   public FormBinding2(Object bindingComponent, View root,
                      ImageButton closeButton, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox,
                      CheckBox fourthCheckBox, EditText inputField, ConstraintLayout formContainer,
                      CheckBox fifthCheckBox, CheckBox sixthCheckBox, Button submitButton, CheckBox seventhCheckBox) {

       // Zero local fields means no observable can be registered, which matches FormBindingImpl2
       // having nothing to handle in onFieldChange().
       super(bindingComponent, root, 0);
       // Each argument is stored as given and none is checked for null here, so a missing view
       // only fails when a caller uses its field.
       this.closeButton = closeButton;
       this.firstCheckBox = firstCheckBox;
       this.secondCheckBox = secondCheckBox;
       this.thirdCheckBox = thirdCheckBox;
       this.fourthCheckBox = fourthCheckBox;
       this.inputField = inputField;
       this.formContainer = formContainer;
       this.fifthCheckBox = fifthCheckBox;
       this.sixthCheckBox = sixthCheckBox;
       this.submitButton = submitButton;
       this.seventhCheckBox = seventhCheckBox;
    }


}
