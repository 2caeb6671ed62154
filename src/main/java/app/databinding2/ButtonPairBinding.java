/*
 * Holds two material buttons from an inflated layout so callers can reach them directly, and
 * declares no bindable variables and no observable slots.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Button container binding
 */
public abstract class ButtonPairBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    
    /**
     * First button
     */
    public final MaterialButton primaryButton;
    
    /**
     * Second button
     */
    public final MaterialButton secondaryButton;

    static {
        DEFAULT_ID = 0;
    }
    
    /**
     * Passes zero as the observable slot count because nothing here is watched; the first button
     * becomes primaryButton and the second secondaryButton, in argument order.
     */
    public ButtonPairBinding(DataBindingComponent bindingComponent, View root, MaterialButton firstButton, MaterialButton secondButton) {
        super(bindingComponent, root, 0);
        primaryButton = firstButton;
        secondaryButton = secondButton;
    }
}
