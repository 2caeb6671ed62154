/*
 * Declares the typed view handles and the controller slot for a delete-account screen with two
 * buttons and an included loading view. A subclass fills the fields and reacts to setController,
 * and three local field slots are reserved for observed data.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;

import app.profile3.DeleteAccountViewModel;
import app.ui.binding2.SelectableBinding;

public abstract class ControllerBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    /**
     * Not final: setController in the subclass writes it, and each rebind reads it.
     */
    public DeleteAccountViewModel controller;
    public final Button firstButton;
    public final SelectableBinding includedLayout;
    public final Button secondButton;

    public ControllerBinding(androidx.databinding.DataBindingComponent component, View view, SelectableBinding selectableBinding, Button button, Button button2) {
        super(component, view, 3);
        this.includedLayout = selectableBinding;
        this.firstButton = button;
        this.secondButton = button2;
    }

    public abstract void setController(DeleteAccountViewModel deleteAccountViewModel);
}
