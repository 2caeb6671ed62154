/*
 * Binds an error dialog layout to an ItemsViewModel. It fills the message text from a string
 * resource formatted with the model's source email, attaches click callbacks to an included close
 * button and an action button, and forwards the model's items event to navigateFromView.
 * setViewModel and the observed items LiveData set bits in mDirtyFlags, which executeBindings
 * reads and clears to decide what to refresh. Both buttons post a RecipeConfirmIngredient target
 * on items, differing only in its boolean.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import address.regions.UserProfile;
import app.R;
import app.binding.NavigationBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.rewards.ItemsViewModel;
import app.ui.OneShotEvent;
import app.ui.binding2.ImageButtonBinding;
import callback.ClickCallback;
import textbindings.TextBinder;
import app.ui.NavigationTarget;

public final class ErrorDialogBinding extends ToolbarBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final ImageButtonBinding closeButton;
    public final TextView messageText;
    public final Button actionButton;
    public final ClickCallback toggleListener;
    public final ClickCallback clickListener;

    /** The close button's row and the content, which take the window insets. */
    public ConstraintLayout getHeaderLayout() {
        return rootLayout;
    }

    public View getScrollContainer() {
        return contentLayout;
    }
    /**
     * Bits: 1 is the items LiveData in slot 0, 2 a new view model and 4 a full invalidate. Mask 7
     * covers all of them and 6 covers the model or an invalidate. The constructor's invalidateAll
     * resets the value to 4.
     */
    public long mDirtyFlags = -1L;

    static {
        // Six slots: slot 1 contains the close button include at slot 4, and the toolbar_text view
        // fills slot 5, which is passed on as the LinearLayout.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[]{"layout_close_button"}, new int[]{4}, new int[]{R.layout.layout_close_button});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar_text, 5);
    }

    public ErrorDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ErrorDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (LinearLayout) bindings[5]);
        this.rootLayout.setTag(null);
        this.closeButton = (ImageButtonBinding) bindings[4];
        if (this.closeButton != null) {
            // The close include is used later without a null check, so the layout must provide it.
            setContainedBinding(this.closeButton);
        }
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Id 1 is handled as the close click and id 2 as the action click. executeBindings puts
        // them on the close include and the action button.
        this.toggleListener = new ClickCallback(this, 1);
        this.clickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (16 == variableId) {
            setViewModel((ItemsViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ItemsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes masks 6 and 7 true, so the next pass re-reads the source email and the
            // items event.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void handleClick(View view, int type) {
        switch (type) {
            case 1:
                // Close button
                ItemsViewModel vm = this.viewModel;
                if (vm != null) {
                    vm.items.setValue(new OneShotEvent<>(
                            new NavigationTarget.RecipeConfirmIngredient(2131362610, false)));
                }
                break;
            case 2:
                // Action button
                ItemsViewModel vm2 = this.viewModel;
                if (vm2 != null) {
                    // Same target as the close click, but with true as the second argument.
                    vm2.items.setValue(new OneShotEvent<>(
                            new NavigationTarget.RecipeConfirmIngredient(2131362610, true)));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String messageExtension = null;
        OneShotEvent<NavigationTarget> navigationEvent = null;
        UserProfile sourceEmail = null;
        ItemsViewModel vm = this.viewModel;

        // -- primitive field resolution --
        if ((7L & dirtyFlags) != 0L) {
            if ((6L & dirtyFlags) != 0L && vm != null) {
                sourceEmail = vm.source;
            }
            String email = sourceEmail != null ? sourceEmail.getEmail() : null;
            if ((6L & dirtyFlags) != 0L) {
                Resources messageTextResources = this.messageText.getResources();
                // The string is looked up through the message view's resources and formatted with
                // the email. When the model or its source is null, the format receives null as its
                // argument.
                messageExtension = messageTextResources.getString(2132017847, email);
            }

            // -- live data resolution --
            MutableLiveData<OneShotEvent<NavigationTarget>> nav =
                    vm != null ? vm.items : null;
            // Slot 0 is re-registered on every pass that has any bit set. Example: a new items
            // value sets only bit 1, so this block and the navigation step run, but the message
            // text, gated by 6, is left as it is.
            updateLiveDataRegistration(0, nav);
            if (nav != null) {
                navigationEvent = nav.getValue();
            }
        }

        // -- callback assignment --
        if ((4L & dirtyFlags) != 0L) {
            // Runs only on a full invalidate (bit 4), since the callbacks never change.
            this.closeButton.setListener(this.toggleListener);
            this.actionButton.setOnClickListener(this.clickListener);
        }

        // -- text assignment --
        if ((6L & dirtyFlags) != 0L) {
            TextBinder.setText(this.messageText, messageExtension);
        }

        // -- navigation event --
        if ((7L & dirtyFlags) != 0L) {
            NavigationBindingsKt.navigateFromView(this.contentLayout, navigationEvent);
        }

        // Runs the close include's own pending bindings in the same pass.
        executeBindingsOn(closeButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.closeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 alone suffices because every mask in executeBindings contains it.
            this.mDirtyFlags = 4L;
        }
        this.closeButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int option) {
        if (localFieldId == 0) {
            MutableLiveData liveData = (MutableLiveData) object;
            // Only slot 0 with option 0 marks bit 1 and asks for a rebind; anything else returns
            // false.
            if (option == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The close include gets the same lifecycle owner.
        this.closeButton.setLifecycleOwner(lifecycleOwner);
    }

}
