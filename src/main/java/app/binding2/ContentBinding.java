/*
 * Abstract data-binding base with a constructor that hands its arguments straight to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public ContentBinding(Object component, View view, int localFieldCount) {

    super(component, view, localFieldCount);

  }

}
