/*
 * Binds a reward redemption detail panel to a RewardDetailViewModel. The constructor maps the
 * inflated views and three included layouts; setViewModel and observed changes set bits in
 * mDirtyFlags, and executeBindings later consumes those bits to refresh the loading visibility,
 * the quantity, points and email texts, the banner and navigation. Clicks on the back layout,
 * close layout and retry button come back through handleClick, which posts navigation events on
 * the view model or starts a redemption through its repository. The included bindings are
 * invalidated, executed and given the lifecycle owner alongside this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import address.regions.Address;
import address.regions.UserProfile;
import app.R;
import app.binding.Banner;
import app.binding.BannerBindingsKt;
import app.binding.NavigationBindingsKt;
import app.feed.RedeemRewardData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import app.rewards.RedeemResultObserverForDetail;
import app.rewards.RewardDetailViewModel;
import app.rewards.RewardRedeemTracker;
import app.ui.OneShotEvent;
import app.ui.binding2.ClickListenerBinding;
import app.ui.binding2.ImageButtonBinding;
import app.ui.binding2.SelectableBinding;
import callback.ClickCallback;
import textbindings.TextBinder;
import app.ui.NavigationTarget;

public final class DetailPanelBinding extends BasePanelBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final SelectableBinding loadingLayout;
    public final ClickListenerBinding backLayout;
    public final ImageButtonBinding closeLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final Button retryButton;
    public final FrameLayout listContainer;
    public final ClickCallback retryListener;
    public final ClickCallback submitListener;
    public final ClickCallback closeListener;

    /** The back and close buttons' row and the scrolled content, which take the window insets. */
    public ConstraintLayout getHeaderLayout() {
        return constraintRoot;
    }

    /**
     * Looks the view up from the root on every call instead of holding a field, so it returns null
     * when the inflated layout has no view with that id.
     */
    public View getScrollContainer() {
        return getRoot().findViewById(com.galdatec.hatch.R.id.scroll_container);
    }
    /**
     * Pending-work bits: 1 and 2 are observed slots 0 and 1, 4 is the loading flag, 8 a new view
     * model and 16 a full invalidate; the masks in executeBindings are sums of these, e.g. 24 is
     * 8|16 and 28 is 4|8|16. The -1 start value is replaced by 16 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Twelve binding slots: slot 1 holds the loading include at slot 10, slot 2 holds the back
        // and close includes at slots 8 and 9, and the view with id toolbar_text lands in slot 11.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, new String[]{"layout_loading"}, new int[]{10}, new int[]{R.layout.layout_loading});
        INCLUDES.setIncludes(2, new String[]{"layout_back_button", "layout_close_button"}, new int[]{8, 9}, new int[]{R.layout.layout_back_button, R.layout.layout_close_button});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar_text, 11);
    }

    public DetailPanelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 12-entry array using those tables, which
        // the private constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private DetailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes constraintRoot, slot 0 (the root) the coordinator and slot 11 the footer.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[2],
                (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[11]);
        // Clears the tags that mapBindings used to locate each view, so those views carry no tag
        // afterwards.
        this.constraintRoot.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        this.loadingLayout = (SelectableBinding) bindings[10];
        // setContainedBinding makes the include a child of this binding. The methods further down
        // use all three includes without a null check, so the layout must supply them.
        if (this.loadingLayout != null) {
            setContainedBinding(this.loadingLayout);
        }
        this.backLayout = (ClickListenerBinding) bindings[8];
        if (this.backLayout != null) {
            setContainedBinding(this.backLayout);
        }
        this.closeLayout = (ImageButtonBinding) bindings[9];
        if (this.closeLayout != null) {
            setContainedBinding(this.closeLayout);
        }

        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.bodyText = (TextView) bindings[5];
        this.bodyText.setTag(null);
        this.retryButton = (Button) bindings[6];
        this.retryButton.setTag(null);
        this.listContainer = (FrameLayout) bindings[7];
        this.listContainer.setTag(null);
        this.coordinator.setTag(null);

        setRootTag(root);
        // The second argument matches a case in handleClick: 1 is back, 2 is close and 3 submits
        // the redemption. executeBindings attaches them to the back layout, close layout and retry
        // button respectively.
        this.retryListener = new ClickCallback(this, 1);
        this.submitListener = new ClickCallback(this, 3);
        this.closeListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 16 is handled, through setViewModel; any other id returns false to say
        // it was not consumed.
        if (16 == variableId) {
            setViewModel((RewardDetailViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RewardDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of every mask except the callback one (16), so the next pass re-reads
            // every value from the new model. The lock keeps this update from being lost against
            // the clear in executeBindings.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void handleClick(View view, int type) {
        switch (type) {
            case 1:
                // Back: navigate back
                RewardDetailViewModel vm = this.viewModel;
                if (vm != null) {
                    // The event goes to the message LiveData that executeBindings observes in slot
                    // 1, so it reaches navigateFromView on the next pass while a lifecycle owner
                    // is set.
                    vm.getMessageEvent().setValue(new OneShotEvent<>(NavigationTarget.EmptyMediaItem.INSTANCE));
                }
                break;
            case 2:
                // Close: clear pending redeem, then navigate
                RewardDetailViewModel vm2 = this.viewModel;
                if (vm2 != null) {
                    // The pending redeem is cleared before the navigation event is posted, so it
                    // is already gone by the time observers of that event run.
                    vm2.getRedeemTracker().setPendingRedeem(null);
                    vm2.getMessageEvent().setValue(new OneShotEvent<>(
                            new NavigationTarget.RecipeConfirmIngredient(2131362610, false)));
                }
                break;
            case 3: {
                // Submit redemption
                RewardDetailViewModel vm3 = this.viewModel;
                if (vm3 != null) {
                    // Setting loading first fires slot 2, which marks bit 4 and shows the loading
                    // layout on the next pass while the request runs.
                    vm3.getLoading().set(true);
                    RewardRedeemTracker.RewardToRedeem redeem = vm3.getRewardToRedeem();
                    Address address = vm3.getAddress();
                    // The reward to redeem is read without a null check, so it has to be set
                    // before the retry button is clicked.
                    RedeemRewardData redeemData = new RedeemRewardData(
                            redeem.getId(),
                            redeem.getQuantity(),
                            address);
                    RedeemResultObserverForDetail observer =
                            new RedeemResultObserverForDetail(vm3);
                    vm3.getRepository().execute(redeemData, observer);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits for another pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OneShotEvent<Banner> detailEvent = null;
        OneShotEvent<NavigationTarget> redeemEvent = null;
        UserProfile detailDeliveryAddress = null;
        RewardRedeemTracker.RewardToRedeem detailRewardToRedeem = null;
        ObservableBoolean detailLoading = null;
        String detailDeliveryAddressEmail = null;
        int detailLoadingVisibility = 0;
        String displayRedeemQuantity = null;
        int displayTotalPoints = 0;
        String displayDeliveryEmail = null;
        // When the model is null these locals keep their null or zero defaults, so the texts are
        // bound as null and the points as 0.
        RewardDetailViewModel detail = this.viewModel;

        // -- primitive field resolution --
        if ((31L & dirtyFlags) != 0L) {
            if ((25L & dirtyFlags) != 0L) {
                // -- live data resolution --
                MutableLiveData<OneShotEvent<Banner>> lvDetailEvent =
                        null;
                updateLiveDataRegistration(0, lvDetailEvent);
                if (lvDetailEvent != null) {
                    detailEvent = lvDetailEvent.getValue();
                }
            }
            if ((26L & dirtyFlags) != 0L) {
                // -- live data resolution --
                MutableLiveData<OneShotEvent<NavigationTarget>> lvRedeemEvent =
                        detail != null ? detail.getMessageEvent() : null;
                // Registering slot 1 observes the model's message event and replaces any earlier
                // registration on that slot when the model changes. LiveData observation needs the
                // owner given to setLifecycleOwner.
                updateLiveDataRegistration(1, lvRedeemEvent);
                if (lvRedeemEvent != null) {
                    redeemEvent = lvRedeemEvent.getValue();
                }
            }
            if ((24L & dirtyFlags) != 0L) {
                if (detail != null) {
                    // read detail.userProfile
                    detailDeliveryAddress = detail.getUserProfile();
                    // read detail.rewardToRedeem
                    detailRewardToRedeem = detail.getRewardToRedeem();
                }
                if (detailDeliveryAddress != null) {
                    // read detailDeliveryAddress.email
                    detailDeliveryAddressEmail = detailDeliveryAddress.getEmail();
                }
                if ((24L & dirtyFlags) != 0L) {
                    int reward = 0;
                    int redeemQuantity = 0;
                    if (detailRewardToRedeem != null) {
                        // read detailRewardToRedeem.numberOfPoints
                        reward = detailRewardToRedeem.getNumberOfPoints();
                        // read detailRewardToRedeem.quantity
                        redeemQuantity = detailRewardToRedeem.getQuantity();
                    }
                    // The product is an int and wraps on overflow. Example: 150 points each and
                    // quantity 2 give title "2" and subtitle "300"; with no reward both show "0".
                    displayTotalPoints = reward * redeemQuantity;
                    displayRedeemQuantity = String.valueOf(redeemQuantity);
                    displayDeliveryEmail = detailDeliveryAddressEmail;
                }
            }
            if ((28L & dirtyFlags) != 0L) {
                detailLoading = detail != null
                        ? detail.getLoading()
                        : null;
                // Slot 2 observes the loading flag, so the set(true) in handleClick comes back
                // through onFieldChange as bit 4.
                updateRegistration(2, detailLoading);
                boolean detailLoadingEnabled =
                        detailLoading != null ? detailLoading.get() : false;
                if ((28L & dirtyFlags) != 0L) {
                    dirtyFlags = (detailLoadingEnabled)
                            ? (dirtyFlags | 0x40L)
                            : (dirtyFlags | 0x20L);
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the loading layout takes no space when
                // not loading.
                detailLoadingVisibility = detailLoadingEnabled ? 0 : 8;
            }
        }

        // -- visibility --
        if ((28L & dirtyFlags) != 0L) {
            this.loadingLayout.getRoot().setVisibility(detailLoadingVisibility);
        }

        // -- callback assignment --
        if ((16L & dirtyFlags) != 0L) {
            // Listeners are attached only on a full invalidate (bit 16), not on every model
            // change, since the callbacks are fields that never change.
            this.backLayout.setListener(this.retryListener);
            this.closeLayout.setListener(this.closeListener);
            this.retryButton.setOnClickListener(this.submitListener);
        }

        // -- text assignment --
        if ((24L & dirtyFlags) != 0L) {
            TextBinder.setText(this.titleText, displayRedeemQuantity);
            TextBinder.setText(this.subtitleText,
                    String.valueOf(displayTotalPoints));
            TextBinder.setText(this.bodyText, displayDeliveryEmail);
        }

        // -- banner binding --
        if ((25L & dirtyFlags) != 0L) {
            BannerBindingsKt.bindBanner(this.listContainer,
                    detailEvent);
        }

        // -- navigation event --
        if ((26L & dirtyFlags) != 0L) {
            // The coordinator is the view the navigation starts from. The current event is passed
            // again on any pass with bit 2, 8 or 16.
            NavigationBindingsKt.navigateFromView(this.coordinator, redeemEvent);
        }

        // The includes run their own pending bindings in the same pass, after this binding's views
        // are set.
        executeBindingsOn(backLayout);
        executeBindingsOn(closeLayout);
        executeBindingsOn(loadingLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.backLayout.hasPendingBindings()) {
            return true;
        }
        if (this.closeLayout.hasPendingBindings()) {
            return true;
        }
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment of 16 is enough because every mask in executeBindings contains 16,
            // so the next pass rebinds everything.
            this.mDirtyFlags = 16L;
        }
        this.backLayout.invalidateAll();
        this.closeLayout.invalidateAll();
        this.loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int option) {
        switch (localFieldId) {
            case 0:
                MutableLiveData liveData2 = (MutableLiveData) object;
                // Only option 0 marks the slot dirty. Returning true makes ViewDataBinding
                // schedule a rebind, while other options fall through to false.
                if (option == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
            case 1:
                MutableLiveData liveData = (MutableLiveData) object;
                if (option == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
            case 2:
                ObservableBoolean loading = (ObservableBoolean) object;
                if (option == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so the LiveData they observe is tracked for that
        // lifecycle too.
        super.setLifecycleOwner(lifecycleOwner);
        this.backLayout.setLifecycleOwner(lifecycleOwner);
        this.closeLayout.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }


}
