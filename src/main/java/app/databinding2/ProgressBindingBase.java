/*
 * Abstract base that stores the progress indicator it is given and passes ID_BASE, which is 0, as
 * the local field count, so it registers no observables.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    public final CircularProgressIndicator progressIndicator;

    public ProgressBindingBase(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            CircularProgressIndicator progress) {
        super(bindingComponent, root, ID_BASE);
        this.progressIndicator = progress;
    }
}
