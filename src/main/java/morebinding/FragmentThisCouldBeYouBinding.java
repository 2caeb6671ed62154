package morebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_this_could_be_you.xml; it declares no variables. The header is the binding of
 * the layout included at the top of the screen, whose top margin follows the status bar.
 */
public abstract class FragmentThisCouldBeYouBinding extends ViewDataBinding {
    public final ViewDataBinding header;

    public FragmentThisCouldBeYouBinding(DataBindingComponent bindingComponent, View root, ViewDataBinding header) {
        super(bindingComponent, root, 0);
        this.header = header;
    }
}
