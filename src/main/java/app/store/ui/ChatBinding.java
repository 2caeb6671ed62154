/*
 * Binds the store chat screen to a ConversationViewModel and registers five included layouts as
 * child bindings. It maps the inflated views into a 20-slot array and hands the typed views to the
 * superclass. executeBindings reads seven values from the model: error, navigation, open, loading,
 * notification prompt, dialog banner and store preview. It turns them into visibility, text,
 * colour, banner and navigation updates, then runs each child's pending bindings. Bits 0x1 to
 * 0x400 come from onFieldChange, 0x800 from setViewModel and 0x1000 from invalidateAll, and each
 * update is gated by a mask of its own bit plus those two. The back button's click reaches
 * onClick, which closes the model.
 */
package app.store.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.binding.BannerBindingsKt;
import app.binding.NavigationBindingsKt;
import app.conversation.ConversationViewModel;
import app.feed.helpers.PriceTextBinder;
import app.store3.UserFavoriteStoreChatDetails;
import app.ui.OneShotEvent;
import app.ui.binding2.SelectableBinding;
import callback.ClickListenerBinding;
import chatbinding.LinkPreviewLayoutBinding;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import app.observable.ObservableValue;
import textbindings.TextBinder;
import app.ui.NavigationTarget;

/**
 * Acts as its own click handler, so the back-button callback created in the constructor reports to
 * onClick.
 */
public final class ChatBinding extends FragmentChatBinding implements ClickListenerBinding.ClickHandler {
    /**
     * Declares which included layouts sit under which parent slot; it is filled once in the static
     * block before any instance maps views.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(20);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1000, so
     * the first pass updates every view and attaches the back listener.
     */
    public long mDirtyFlags = -1L;
    public final SelectableBinding loadingLayout;
    public final FrameLayout containerView;
    /**
     * Created with this binding as its handler, and attached to the back button only on passes
     * that carry the 0x1000 bit.
     */
    public final ClickListenerBinding backClickCallback;

    static {
        String[] rootLayouts = {"chat_store_not_working_info_message", "chat_enable_notifications", "layout_loading"};
        // Under the root in slot 0, three layouts are included into slots 9, 10 and 12; each name
        // is paired by position with a slot index and a layout id.
        sIncludes.setIncludes(0, rootLayouts, new int[]{9, 10, 12}, new int[]{2131558440, 2131558439, 2131558570});
        String[] headerLayouts = {"layout_back_button"};
        // The back-button include sits under the view in slot 1 and lands in slot 8, which becomes
        // backButton.
        sIncludes.setIncludes(1, headerLayouts, new int[]{8}, new int[]{2131558529});
        String[] previewLayouts = {"link_preview_layout"};
        // The link-preview include sits under the preview container in slot 5 and lands in slot
        // 11, which becomes linkPreview.
        sIncludes.setIncludes(5, previewLayouts, new int[]{11}, new int[]{2131558616});
        // Keys are view ids and values are the array slots 13 to 19 that mapBindings fills for
        // views located by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361899, 13);
        sViewsWithIds.put(2131362754, 14);
        sViewsWithIds.put(2131362064, 15);
        sViewsWithIds.put(2131362109, 16);
        sViewsWithIds.put(2131362671, 17);
        sViewsWithIds.put(2131362297, 18);
        sViewsWithIds.put(2131362294, 19);
    }

    public ChatBinding(DataBindingComponent bindingComponent, View rootElement) {
        // mapBindings walks the view tree once and returns 20 slots, matching the size given to
        // sIncludes; the private constructor then casts each slot to its type.
        this(bindingComponent, rootElement, mapBindings(bindingComponent, rootElement, 20, sIncludes, sViewsWithIds));
    }

    private ChatBinding(DataBindingComponent bindingComponent, View rootElement, Object[] bindings) {
        // Slot order here must match the superclass constructor's parameters; swapping two slots
        // of the same type, such as two TextViews, would bind the wrong view without any error.
        super(bindingComponent, rootElement, (RecyclerView) bindings[15], (ChatEnableNotificationsBinding) bindings[10],
                (app.ui.binding2.ClickListenerBinding) bindings[8], (EditText) bindings[19], (ConstraintLayout) bindings[5],
                (Group) bindings[7], (CircularProgressIndicator) bindings[18], (LinkPreviewLayoutBinding) bindings[11],
                (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0],
                (ImageView) bindings[17], (ChatStoreNotWorkingInfoMessageBinding) bindings[9], (TextView) bindings[2]);
        // Included bindings are registered as children only when present, so lifecycle and
        // rebinding requests pass between them and this binding.
        if (this.notificationsLayout != null) {
            setContainedBinding(this.notificationsLayout);
        }
        if (this.backButton != null) {
            setContainedBinding(this.backButton);
        }
        // Views placed into slots have their tags cleared once mapping is done.
        this.linkPreviewLayout.setTag(null);
        this.contentGroup.setTag(null);
        if (this.linkPreview != null) {
            setContainedBinding(this.linkPreview);
        }
        this.loadingLayout = (SelectableBinding) bindings[12];
        if (this.loadingLayout != null) {
            setContainedBinding(this.loadingLayout);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.containerView = (FrameLayout) bindings[6];
        this.containerView.setTag(null);
        this.statusView.setTag(null);
        this.storeView.setTag(null);
        this.rootLayout.setTag(null);
        if (this.storeNotWorkingLayout != null) {
            setContainedBinding(this.storeNotWorkingLayout);
        }
        this.titleView.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        this.setRootTag(rootElement);
        this.backClickCallback = new ClickListenerBinding(this);
        // Must run after every field is assigned, because it calls invalidateAll on each child
        // binding.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConversationViewModel conversationViewModel = this.mViewModel;
        int statusColor = 0;
        String closesAt = null;
        int storeNotWorkingVisibility;
        int contentVisibility;
        int loadingVisibility;
        int notificationsVisibility;
        OneShotEvent bannerEvent;
        String title;
        String status;
        OneShotEvent navigationEvent;
        // 0x1b5e is the union of every value mask below; when none of its bits are set, all values
        // keep their defaults and only the child bindings run.
        if ((0x1b5eL & l) != 0L) {
            // Mask 0x1802 is the error flag's own bit 0x2 plus the view-model and invalidate bits.
            long hasErrorFlags = l & 0x1802L;
            if (hasErrorFlags != 0L) {
                MutableLiveData<Boolean> hasError;
                if (conversationViewModel != null) {
                    hasError = conversationViewModel.hasError;
                } else {
                    hasError = null;
                }
                // Re-registering slot 1 on each pass moves the observer to the current model's
                // LiveData, or drops it when the model is null.
                this.updateLiveDataRegistration(1, hasError);
                // safeUnbox turns a null LiveData or a null value into false, so the message stays
                // hidden.
                boolean showStoreNotWorking = safeUnbox(hasError != null ? hasError.getValue() : null);
                if (hasErrorFlags != 0L) {
                    // These high bits only record the branch taken in the local copy; they lie
                    // above every mask tested later, so they do not change which views update.
                    l |= showStoreNotWorking ? 65536L : 32768L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE; for example, hasError true gives 0 and
                // shows the not-working message.
                storeNotWorkingVisibility = showStoreNotWorking ? 0 : 8;
            } else {
                // When the error bit is clear, this default is never applied, because the matching
                // setter below uses the same mask.
                storeNotWorkingVisibility = 0;
            }
            if ((l & 0x1804L) != 0L) {
                MutableLiveData<OneShotEvent<NavigationTarget>> navigationEventData;
                if (conversationViewModel != null) {
                    navigationEventData = conversationViewModel.navigationEvent;
                } else {
                    navigationEventData = null;
                }
                // Slot 2 follows the navigation LiveData; its value is passed unchanged to
                // navigateFromView further down.
                this.updateLiveDataRegistration(2, navigationEventData);
                if (navigationEventData != null) {
                    navigationEvent = navigationEventData.getValue();
                } else {
                    navigationEvent = null;
                }
            } else {
                navigationEvent = null;
            }
            long openFlags = l & 0x1808L;
            if (openFlags != 0L) {
                MutableLiveData<Boolean> isOpen;
                if (conversationViewModel != null) {
                    isOpen = conversationViewModel.isOpen;
                } else {
                    isOpen = null;
                }
                this.updateLiveDataRegistration(3, isOpen);
                // isOpen drives contentGroup: open shows it (0), and closed or unknown hides it
                // (8).
                boolean open = safeUnbox(isOpen != null ? isOpen.getValue() : null);
                if (openFlags != 0L) {
                    l |= open ? 1048576L : 524288L;
                }
                contentVisibility = open ? 0 : 8;
            } else {
                contentVisibility = 0;
            }
            long loadingFlags = l & 0x1810L;
            if (loadingFlags != 0L) {
                MutableLiveData<Boolean> isLoading;
                if (conversationViewModel != null) {
                    isLoading = conversationViewModel.isLoading;
                } else {
                    isLoading = null;
                }
                this.updateLiveDataRegistration(4, isLoading);
                // Loading true shows the loading include; false or null hides it.
                boolean loading = safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    l |= loading ? 262144L : 131072L;
                }
                loadingVisibility = loading ? 0 : 8;
            } else {
                loadingVisibility = 0;
            }
            long notificationsFlags = l & 0x1840L;
            if (notificationsFlags != 0L) {
                MutableLiveData<Boolean> showEnableNotifications;
                if (conversationViewModel != null) {
                    showEnableNotifications = conversationViewModel.showEnableNotifications;
                } else {
                    showEnableNotifications = null;
                }
                this.updateLiveDataRegistration(6, showEnableNotifications);
                // Slot 6 feeds the visibility of the enable-notifications include's root.
                boolean showNotifications = safeUnbox(showEnableNotifications != null ? showEnableNotifications.getValue() : null);
                if (notificationsFlags != 0L) {
                    l |= showNotifications ? 16384L : 8192L;
                }
                notificationsVisibility = showNotifications ? 0 : 8;
            } else {
                notificationsVisibility = 0;
            }
            if ((l & 0x1900L) != 0L) {
                ObservableValue bannerEventValue;
                if (conversationViewModel != null) {
                    bannerEventValue = conversationViewModel.dialogEvent;
                } else {
                    bannerEventValue = null;
                }
                // dialogEvent is an ObservableValue rather than LiveData, so it is registered in
                // slot 8 with updateRegistration.
                this.updateRegistration(8, bannerEventValue);
                if (bannerEventValue != null) {
                    bannerEvent = (OneShotEvent) bannerEventValue.getValue();
                } else {
                    bannerEvent = null;
                }
            } else {
                bannerEvent = null;
            }
            if ((l & 0x1a00L) != 0L) {
                ObservableValue storeDetailsValue;
                if (conversationViewModel != null) {
                    storeDetailsValue = conversationViewModel.previewEvent;
                } else {
                    storeDetailsValue = null;
                }
                // Slot 9 tracks the preview value, whose details object supplies the header texts
                // and the status colour.
                this.updateRegistration(9, storeDetailsValue);
                UserFavoriteStoreChatDetails userFavoriteStoreChatDetails;
                if (storeDetailsValue != null) {
                    userFavoriteStoreChatDetails = (UserFavoriteStoreChatDetails) storeDetailsValue.getValue();
                } else {
                    userFavoriteStoreChatDetails = null;
                }
                boolean storeOpen;
                if (userFavoriteStoreChatDetails != null) {
                    storeOpen = userFavoriteStoreChatDetails.isOpen;
                    title = userFavoriteStoreChatDetails.title;
                    closesAt = userFavoriteStoreChatDetails.closesAt;
                    status = userFavoriteStoreChatDetails.status;
                } else {
                    // With no details, the store counts as closed and the texts become null;
                    // closesAt keeps its initial null.
                    storeOpen = false;
                    status = null;
                    title = null;
                }
                if (conversationViewModel != null) {
                    // The colour resource is picked by storeOpen and resolved against the model's
                    // Application; with a null model, statusColor stays 0.
                    int colorRes = storeOpen ? 2131099838 : 2131099716;
                    statusColor = ContextCompat.getColor(conversationViewModel.getApplication(), colorRes);
                }
            } else {
                statusColor = 0;
                closesAt = null;
                status = null;
                title = null;
            }
        } else {
            // No relevant bit is set, so every value stays at its default and none of the setters
            // below run.
            statusColor = 0;
            storeNotWorkingVisibility = 0;
            contentVisibility = 0;
            loadingVisibility = 0;
            notificationsVisibility = 0;
            bannerEvent = null;
            closesAt = null;
            status = null;
            navigationEvent = null;
            title = null;
        }
        // Each setter runs only when its mask has a bit set, so an unrelated change such as a new
        // loading value (0x10) leaves the other views untouched.
        if ((l & 0x1840L) != 0L) {
            this.notificationsLayout.getRoot().setVisibility(notificationsVisibility);
        }
        if ((0x1000L & l) != 0L) {
            // Gated on 0x1000 alone, so the listener is attached on invalidateAll passes but not
            // on a model swap, which sets only 0x800.
            this.backButton.setListener(this.backClickCallback);
        }
        if ((l & 0x1808L) != 0L) {
            this.contentGroup.setVisibility(contentVisibility);
        }
        if ((l & 0x1810L) != 0L) {
            this.loadingLayout.getRoot().setVisibility(loadingVisibility);
        }
        if ((l & 0x1900L) != 0L) {
            // bindBanner receives the event even when it is null, for example after the model is
            // cleared.
            BannerBindingsKt.bindBanner(this.containerView, bannerEvent);
        }
        if ((l & 0x1a00L) != 0L) {
            // closesAt goes to statusView and status goes to storeView, whose text colour follows
            // the open or closed colour.
            TextBinder.bindText(this.statusView, closesAt);
            TextBinder.bindText(this.storeView, status);
            PriceTextBinder.setTextColor(this.storeView, statusColor);
            TextBinder.bindText(this.titleView, title);
        }
        if ((l & 0x1804L) != 0L) {
            // Navigation is driven from the root layout, and the one-shot wrapper is passed
            // exactly as it was read.
            NavigationBindingsKt.navigateFromView(this.rootLayout, navigationEvent);
        }
        if ((l & 0x1802L) != 0L) {
            this.storeNotWorkingLayout.getRoot().setVisibility(storeNotWorkingVisibility);
        }
        // Child bindings run after this binding's own updates on every pass, even when no bit of
        // this binding was set.
        this.backButton.executePendingBindings();
        this.storeNotWorkingLayout.executePendingBindings();
        this.notificationsLayout.executePendingBindings();
        this.linkPreview.executePendingBindings();
        this.loadingLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.backButton.hasPendingBindings()) {
            return true;
        }
        if (this.storeNotWorkingLayout.hasPendingBindings()) {
            return true;
        }
        if (this.notificationsLayout.hasPendingBindings()) {
            return true;
        }
        if (this.linkPreview.hasPendingBindings()) {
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
            // Overwrites rather than ORs, leaving only the 0x1000 bit, which every mask in
            // executeBindings contains.
            this.mDirtyFlags = 4096L;
        }
        this.backButton.invalidateAll();
        this.storeNotWorkingLayout.invalidateAll();
        this.notificationsLayout.invalidateAll();
        this.linkPreview.invalidateAll();
        this.loadingLayout.invalidateAll();
        // The children are invalidated first, so their passes run from this binding's
        // executeBindings once the rebind happens.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            case 0:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            case 1:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
                break;
            case 2:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        return true;
                    }
                }
                break;
            case 3:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                        return true;
                    }
                }
                break;
            case 4:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            case 5:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                        return true;
                    }
                }
                break;
            case 6:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                        return true;
                    }
                }
                break;
            case 7:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                        return true;
                    }
                }
                break;
            case 8:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                        return true;
                    }
                }
                break;
            case 9:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                        return true;
                    }
                }
                break;
            case 10:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.backButton.setLifecycleOwner(lifecycleOwner);
        this.storeNotWorkingLayout.setLifecycleOwner(lifecycleOwner);
        this.notificationsLayout.setLifecycleOwner(lifecycleOwner);
        this.linkPreview.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        if (16 == n) {
            this.setViewModel((ConversationViewModel) object);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ConversationViewModel conversationViewModel) {
        // Setting the model marks bit 0x800, which every value mask includes, so the next pass
        // re-reads and re-registers all seven observables.
        this.mViewModel = conversationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        // Notifies observers of variable 16 before scheduling the rebind.
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void onClick(View view, int n) {
        ConversationViewModel conversationViewModel = this.mViewModel;
        if (conversationViewModel != null) {
            conversationViewModel.close();
        }
    }
}
