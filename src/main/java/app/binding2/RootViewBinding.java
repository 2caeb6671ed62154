/*
 * Abstract binding holding a SplashViewModel item and a container view, with one observable slot
 * reserved for subclasses.
 */
package app.binding2;

import android.view.View;

import app.deeplink.SplashViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RootViewBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public SplashViewModel item;

  public final View container;

  public RootViewBinding(DataBindingComponent component, View view, View container) {

    super(component, view, 1);

    this.container = container;
  }

  public abstract void setItem(SplashViewModel item);

}
