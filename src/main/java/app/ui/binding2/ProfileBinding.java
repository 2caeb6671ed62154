/*
 * Abstract binding that exposes an avatar image, a title, top and bottom divider views and left
 * and right LinearLayout containers, with no bound variables.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView avatar;
    public final View bottomDivider;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final View topDivider;
    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The view arguments come in a different order from the field declarations: avatar, top
     * divider, bottom divider, title, left container, right container.
     */
    public ProfileBinding(DataBindingComponent bindingComponent, View root, ImageView avatar, View topDivider, View bottomDivider, TextView title, LinearLayout leftContainer, LinearLayout rightContainer) {
        // Reserves no observed-field slots.
        super(bindingComponent, root, 0);
        this.avatar = avatar;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.title = title;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
    /** Inflates layout_filter_dialog_group_item, whose mapper gives a ProfileViewBinding. */
    public static ProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // This return type casts inflateInternal's generic result to ProfileBinding; when
        // attachToRoot is true the inflated view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_filter_dialog_group_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
