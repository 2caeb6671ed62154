/*
 * Abstract binding for a layout with a fragment container, holding the bound DeepLinkViewModel and
 * the container view, which subclasses fill in.
 */
package app.binding2;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.deeplink.DeepLinkViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    public DeepLinkViewModel item;

    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(
            DataBindingComponent component, View view, FragmentContainerView fragmentContainer) {

        // One observable slot is reserved; FrameFragmentBinding uses slot 0 for the item's
        // deepLinkEvents LiveData.
        super(component, view, 1);

        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setItem(DeepLinkViewModel item);

}
