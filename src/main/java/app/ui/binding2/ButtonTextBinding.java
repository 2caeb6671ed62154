/*
 * Binds a ButtonState to a label and an image button. setState stores the state and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings takes both bits at once. The label shows the
 * profile's available points, passed through DurationFormatter into a string resource. Clicks on
 * the button reach onItemClick via ItemClickListener, which reads whatever state is current at
 * click time.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import address.regions.UserProfile;
import app.ui.DurationFormatter;
import app.ui.listeners.ItemClickListener;
import app.ui.state.ButtonState;

public final class ButtonTextBinding extends ButtonBinding implements ItemClickListener.ItemClickCallback {
    // views for binding
    public final ImageButton button2;
    public final TextView label;

    public final ItemClickListener clickHandler;

    /**
     * One view id mapped to slot 3, which holds the image button handed up to ButtonBinding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131361922, 3);
    }


    // dirty flag
    public long mDirtyFlags = -1;

    public ButtonTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root LinearLayout, 1 and 2 come from the layout's binding tags, and
        // 3 comes from the id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ButtonTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);

        // initialize components
        button2 = (ImageButton) bindings[1];
        label = (TextView) bindings[2];

        this.button2.setTag(null);
        this.label.setTag(null);

        setRootTag(root);
        clickHandler = new ItemClickListener(this, 1);
        // Overwrites the -1 start value with bit 2, so the first rebind both attaches the click
        // handler and fills the label.
        invalidateAll();
    }

    // rebind dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // binding invalidate all flag
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // getters and setters for variables
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Only id 11 is this binding's variable; any other id returns false.
        switch (variableId) {
            case 11:
                setState((ButtonState) variable);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void setState(ButtonState state) {
        mState = state;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }


    @Override
    public void onItemClick(View view, int position) {
        // The view and position are ignored. The current state's item goes to that state's
        // listener, and with no state set the click does nothing.
        if (mState != null) mState.listener.onClick(mState.item);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        ButtonState state = mState;
        // running logic
        String labelResourcesFormatStateProfileAvailablePointsJavaLangObjectNull = "";
        // Either bit recomputes the label. A null state or null profile leaves availablePoints at
        // 0, so format(0, false) becomes the string argument.
        if ((dirtyFlags & 0x3L) != 0) {
            int availablePoints = 0;
            String format = "";
            if (state != null) {
                UserProfile localProfile = state.profile;
                if (localProfile != null) availablePoints = localProfile.getAvailablePoints();
            }
            format = DurationFormatter.format(availablePoints, false);
            Object[] object = new Object[]{format};
            String labelResourcesFormatStateProfileAvailablePoints = label.getResources().getString(2132017587, object);

            labelResourcesFormatStateProfileAvailablePointsJavaLangObjectNull = labelResourcesFormatStateProfileAvailablePoints;
        }
        // Only bit 2 reattaches the handler: after setState alone the flags are 1, 1 & 2 is 0, and
        // the listener stays as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button2.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.label.setText(labelResourcesFormatStateProfileAvailablePointsJavaLangObjectNull);
        }
    }
}
