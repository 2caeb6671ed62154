/*
 * Abstract binding that carries an Integer index, which may be null. Subclasses implement
 * setIndex, and the observable field count is passed through to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

public abstract class SelectableBinding extends androidx.databinding.ViewDataBinding {
    public Integer index;

    public SelectableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIndex(Integer index);
}
