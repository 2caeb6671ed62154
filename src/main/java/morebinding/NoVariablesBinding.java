/*
 * Base for bindings of layouts without variables. It refuses every variable, watches no fields,
 * never reports pending work and binds nothing when run. Only invalidateAll does anything: it asks
 * for a rebind pass.
 */
package morebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The body of a layout's binding that declares no variables and binds nothing (fragment_faq.xml,
 * fragment_more.xml).
 */
public abstract class NoVariablesBinding extends ViewDataBinding {
    protected NoVariablesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Tags the root view with this binding, for both subclasses.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Still requests a rebind pass, even though executeBindings does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
