/*
 * Abstract binding base that forwards the component, the root view and the observable field count
 * to ViewDataBinding unchanged.
 */
package app.ui.binding2;

import android.view.View;

public abstract class EmptyBinding extends androidx.databinding.ViewDataBinding {
    public EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
