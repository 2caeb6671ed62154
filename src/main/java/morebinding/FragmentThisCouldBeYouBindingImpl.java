/*
 * Connects the views of fragment_this_could_be_you.xml to their binding, including the header
 * layout at index 2. The layout has no variables, so each rebinding method only keeps a dirty flag
 * and passes the work on to the header. The data binding library runs the cycle: invalidate, check
 * for pending work, then execute.
 */
package morebinding;

import android.view.View;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import commonbinding.IncludedLayoutBinding;

/**
 * Binding of fragment_this_could_be_you.xml: the header included at slot 2, the container and the
 * video. It declares no variables; only the included header rebinds.
 */
public final class FragmentThisCouldBeYouBindingImpl extends FragmentThisCouldBeYouBinding {
    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        // The root view, at index 0, includes one layout, layout_this_could_be_you_header, whose
        // binding sits at index 2.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"layout_this_could_be_you_header"}, new int[]{2},
                new int[]{com.galdatec.hatch.R.layout.layout_this_could_be_you_header});
    }

    public final IncludedLayoutBinding includedLayout;
    public final ConstraintLayout containerLayout;
    public final VideoView videoView;
    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings, always under this object's lock.
     */
    public long dirtyFlags;

    public FragmentThisCouldBeYouBindingImpl(DataBindingComponent bindingComponent, View root, IncludedLayoutBinding includedLayout,
            ConstraintLayout containerLayout, VideoView videoView) {
        // The base class keeps the same included binding as its header field.
        super(bindingComponent, root, includedLayout);
        this.includedLayout = includedLayout;
        this.containerLayout = containerLayout;
        this.videoView = videoView;
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked because hasPendingBindings and executeBindings also read and clear this flag.
            dirtyFlags = 1L;
        }
        // Invalidates the header too, so its bindings run again on the next pass.
        if (includedLayout != null) {
            includedLayout.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Apart from the flag, pending work can only come from the header.
        return includedLayout != null && includedLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includedLayout != null) {
            // Runs the header's pending bindings as part of this pass.
            executeBindingsOn(includedLayout);
        }
    }
}
