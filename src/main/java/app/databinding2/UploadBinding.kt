/*
 * Binds a promo detail screen to a PromoDetailViewModel: title, description, image, call-to-action
 * buttons, share button, progress bar, and the loading, back and close layouts included from other
 * files. Each observable or LiveData read from the view model is registered under a local id from
 * 0 to 6, and any change to it sets the matching bit in mDirtyFlags. Setting a view model sets
 * 0x100, and invalidateAll sets 0x200. executeBindings takes and clears those bits under a lock,
 * reads only the values whose bits are set, and pushes the results into the views before running
 * the included bindings. Back and close clicks come through handleCallback and post events to
 * shareResult, which the next pass hands to navigateFromView.
 */
package app.databinding2

import android.net.Uri
import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.binding.ImageLoader
import app.binding.bindBanner
import app.binding.navigateFromView
import app.binding.showSnackbar
import callback.ClickCallback
import app.commerce.PromoDetailViewModel
import app.commerce.ShareDialogOpener
import ui.popUpToRootNavOptions
import app.ui.binding2.ClickListenerBinding as LayoutBackButtonBinding
import app.ui.binding2.ImageButtonBinding as LayoutCloseButtonBinding
import app.ui.binding2.SelectableBinding as LayoutLoadingBinding
import app.store3.SortedPromoDetailDto
import app.store3.SortedPromoDetailDto.SortedPromoItemDto
import app.ui.OneShotEvent
import app.view2.WeblinkClickListener
import com.google.android.material.button.MaterialButton
import com.google.firebase.storage.StorageReference
import app.ui.NavigationTarget

/**
 * Receives the 15-slot array filled by mapBindings. Slots 6, 7, 0, 12 and 4 go to the superclass
 * in its own parameter order, and init reads the others. Implementing ClickHandler lets the
 * ClickCallback instances report clicks back here by id.
 */
class UploadBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : StoreSelectorBinding(
    bindingComponent,
    root,
    bindings[6] as LinearLayout,
    bindings[7] as ConstraintLayout,
    bindings[0] as CoordinatorLayout,
    bindings[12] as LinearLayout,
    bindings[4] as TextView
), ClickCallback.ClickHandler {

    /**
     * Maps the views under root into 15 slots using the include table and the id-to-slot table
     * from the companion object, then hands the array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)
    )

    /**
     * Created on the first pass that has a view model and kept after that. Later passes only swap
     * its value, so the share button keeps the same listener object.
     */
    @JvmField
    var onShareClickListener: OnShareClickListenerImpl? = null

    /**
     * Holds one bit per source of change: 0x1 to 0x40 for the registered fields with local ids 0
     * to 6, 0x100 for a new view model and 0x200 for a full invalidation. It starts at -1, but
     * init's invalidateAll replaces that with 0x200 before any pass runs. Every read and write
     * here happens inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The included loading layout from slot 11. Only its root visibility is driven here, from
     * isLoading.
     */
    @JvmField
    val loadingLayout: LayoutLoadingBinding?

    @JvmField
    val image: ImageView

    /**
     * Hidden while isRefreshing is true; progressBar is shown in its place.
     */
    @JvmField
    val shareButton: ImageButton

    @JvmField
    val progressBar: ProgressBar

    @JvmField
    val descriptionText: TextView

    /**
     * This binding and closeButtonLayout are the included layouts in slots 9 and 10. They receive
     * backClickCallback and closeClickCallback only on a pass with bit 0x200 set.
     */
    @JvmField
    val backButtonLayout: LayoutBackButtonBinding?

    @JvmField
    val closeButtonLayout: LayoutCloseButtonBinding?

    @JvmField
    val messageContainer: FrameLayout

    /**
     * Reports clicks with id 2, which handleCallback treats as close.
     */
    @JvmField
    val closeClickCallback: ClickCallback

    /**
     * Reports clicks with id 1, which handleCallback treats as back by posting EmptyMediaItem.
     */
    @JvmField
    val backClickCallback: ClickCallback

    /** The row of back and close and the scrolled content (slot 13), which take the insets (PromoInsetsListener). */
    val headerLayout: ConstraintLayout get() = bottomLayout

    /**
     * Slot 13 is filled from a view id listed in sViewsWithIds, and no view model value is bound
     * to it here.
     */
    @JvmField
    val scrollContainer: View = bindings[13] as View

    init {
        // Clears the tags of the views that mapBindings placed in the array, so the views keep no
        // binding tags once they are stored in fields.
        container.tag = null
        bottomLayout.tag = null
        // setContainedBinding attaches each included binding to this one as a child binding.
        loadingLayout = bindings[11] as LayoutLoadingBinding?
        setContainedBinding(loadingLayout)
        image = bindings[1] as ImageView
        image.tag = null
        shareButton = bindings[2] as ImageButton
        shareButton.tag = null
        progressBar = bindings[3] as ProgressBar
        progressBar.tag = null
        descriptionText = bindings[5] as TextView
        descriptionText.tag = null
        backButtonLayout = bindings[9] as LayoutBackButtonBinding?
        setContainedBinding(backButtonLayout)
        closeButtonLayout = bindings[10] as LayoutCloseButtonBinding?
        setContainedBinding(closeButtonLayout)
        messageContainer = bindings[8] as FrameLayout
        messageContainer.tag = null
        coordinatorLayout.tag = null
        messageText.tag = null
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root)
        closeClickCallback = ClickCallback(this, 2)
        backClickCallback = ClickCallback(this, 1)
        // Sets 0x200 and invalidates the includes, so the first pass evaluates every block.
        invalidateAll()
    }

    /**
     * Returns true for ids 12 and 16, but only id 16 has an effect, through setViewModel. Any
     * other id returns false, meaning it is not a variable of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (12 == variableId) {
            variable as SortedPromoItemDto?
            return true
        }
        if (16 == variableId) {
            setViewModel(variable as PromoDetailViewModel?)
            return true
        }
        return false
    }

    /**
     * Bit 0x100 is part of every mask that executeBindings checks except the 0x200-only one. A new
     * view model therefore recomputes every value block and replaces the old field registrations
     * with the new model's fields.
     */
    override fun setViewModel(viewModel: PromoDetailViewModel?) {
        filterViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Without a view model, or for an id other than 1 or 2, nothing is posted. shareResult is
     * registered as local field 4, so a post here sets bit 0x10, and the next pass passes the
     * event to navigateFromView.
     */
    override fun handleCallback(view: View, callbackId: Int) {
        if (callbackId != 1) {
            if (callbackId == 2) {
                val viewModel = filterViewModel
                if (viewModel != null) {
                    val navigation = viewModel.shareResult
                    val closeUri: Uri? = viewModel.params.onCloseDestinationUri
                    // Close either opens the configured destination or just goes back
                    val target: NavigationTarget =
                        if (closeUri != null) NavigationTarget.NavigateWithOptions(closeUri, ::popUpToRootNavOptions) else NavigationTarget.EmptyMediaItem
                    navigation.value = OneShotEvent(target)
                    return
                }
            }
        } else {
            val viewModel = filterViewModel
            if (viewModel != null) {
                viewModel.shareResult.value = OneShotEvent(NavigationTarget.EmptyMediaItem)
            }
        }
    }

    override fun executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = filterViewModel
        var title: String?
        var backButtonVisibility: Int
        var progressVisibility: Int
        var shareButtonVisibility: Int
        var imageReference: StorageReference?
        var shareClickListener: OnShareClickListenerImpl?
        var items: List<SortedPromoItemDto>?
        var ctaCallback: PromoDetailViewModel.ItemHandler?
        var description: String?
        var loadingVisibility: Int
        var navigationEvent: OneShotEvent<NavigationTarget>?
        var snackbarEvent: OneShotEvent<*>?
        var bannerEvent: OneShotEvent<app.binding.Banner>?
        if ((dirtyFlags and 0x37fL) != 0L) {
            // Title, description and buttons all come from detailItem, which is registered as
            // field 0. A null view model or a null value leaves all three null.
            if ((dirtyFlags and 0x301L) != 0L) {
                val promoDetailData: LiveData<SortedPromoDetailDto>?
                if (viewModel != null) {
                    promoDetailData = viewModel.detailItem
                    // Builds a fresh ItemHandler around the view model on each such pass; the
                    // call-to-action buttons use it.
                    ctaCallback = PromoDetailViewModel.ItemHandler(viewModel)
                } else {
                    promoDetailData = null
                    ctaCallback = null
                }
                // Replaces whatever was registered under id 0 with this LiveData, or drops it when
                // null, so each new value leads to onFieldChange(0, ...).
                updateLiveDataRegistration(0, promoDetailData)
                val promoDetail: SortedPromoDetailDto?
                if (promoDetailData != null) {
                    promoDetail = promoDetailData.value
                } else {
                    promoDetail = null
                }
                if (promoDetail != null) {
                    items = promoDetail.buttons
                    title = promoDetail.title
                    description = promoDetail.description
                } else {
                    title = null
                    description = null
                    items = null
                }
            } else {
                title = null
                description = null
                ctaCallback = null
                items = null
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                val snackbarField = if (viewModel != null) viewModel.errorEvent else null
                updateRegistration(1, snackbarField)
                if (snackbarField != null) {
                    snackbarEvent = snackbarField.get()
                } else {
                    snackbarEvent = null
                }
            } else {
                snackbarEvent = null
            }
            // The share listener and the back button visibility depend only on the view model
            // object, so no field bit is included in this mask.
            val argsFlags = dirtyFlags and 0x300L
            if (argsFlags != 0L) {
                val args: PromoDetailViewModel.Params?
                if (viewModel != null) {
                    shareClickListener = onShareClickListener
                    if (shareClickListener == null) {
                        shareClickListener = OnShareClickListenerImpl()
                        onShareClickListener = shareClickListener
                    }
                    shareClickListener.value = viewModel
                    args = viewModel.params
                } else {
                    shareClickListener = null
                    args = null
                }
                val showBackButton: Boolean
                if (args != null) {
                    showBackButton = args.showBackButton
                } else {
                    showBackButton = false
                }
                if (argsFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (showBackButton) 8192L else 4096L
                }
                // 0 is View.VISIBLE and 8 is View.GONE. When params is missing, the back button is
                // hidden.
                backButtonVisibility = if (showBackButton) 0 else 8
            } else {
                // These defaults are never applied, because the block that sets the share listener
                // and back visibility uses the same 0x300 mask.
                backButtonVisibility = 0
                shareClickListener = null
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                val bannerField = if (viewModel != null) viewModel.toastEvent else null
                updateRegistration(2, bannerField)
                if (bannerField != null) {
                    bannerEvent = bannerField.get()
                } else {
                    bannerEvent = null
                }
            } else {
                bannerEvent = null
            }
            val shareFlags = dirtyFlags and 0x308L
            if (shareFlags != 0L) {
                // isRefreshing set to true, as the share click does, makes the progress bar
                // visible and hides the share button.
                val shareInProgress = if (viewModel != null) viewModel.isRefreshing else null
                updateRegistration(3, shareInProgress)
                val isSharing: Boolean
                if (shareInProgress != null) {
                    isSharing = shareInProgress.get()
                } else {
                    isSharing = false
                }
                if (shareFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isSharing) 133120L else 66560L
                }
                progressVisibility = if (isSharing) 0 else 8
                if (isSharing) {
                    shareButtonVisibility = 8
                } else {
                    shareButtonVisibility = 0
                }
            } else {
                // Like the 0x300 defaults, these are unused, since the visibility block shares the
                // 0x308 mask.
                progressVisibility = 0
                shareButtonVisibility = 0
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                val navigationData = if (viewModel != null) viewModel.shareResult else null
                updateLiveDataRegistration(4, navigationData)
                if (navigationData != null) {
                    navigationEvent = navigationData.value
                } else {
                    navigationEvent = null
                }
            } else {
                navigationEvent = null
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                val imageData: LiveData<StorageReference>? = if (viewModel != null) viewModel.imageUri else null
                updateLiveDataRegistration(5, imageData)
                if (imageData != null) {
                    imageReference = imageData.value
                } else {
                    imageReference = null
                }
            } else {
                imageReference = null
            }
            val loadingFlags = dirtyFlags and 0x340L
            if (loadingFlags != 0L) {
                val loading = if (viewModel != null) viewModel.isLoading else null
                updateRegistration(6, loading)
                val isLoading: Boolean
                if (loading != null) {
                    isLoading = loading.get()
                } else {
                    isLoading = false
                }
                // isLoading true shows the loading layout's root; false or a missing field hides
                // it.
                dirtyFlags = if (loadingFlags != 0L) dirtyFlags or (if (isLoading) 32768L else 16384L) else dirtyFlags
                loadingVisibility = if (isLoading) 0 else 8
            } else {
                loadingVisibility = 0
            }
        } else {
            imageReference = null
            title = null
            loadingVisibility = 0
            navigationEvent = null
            description = null
            ctaCallback = null
            items = null
            backButtonVisibility = 0
            snackbarEvent = null
            shareClickListener = null
            progressVisibility = 0
            shareButtonVisibility = 0
            bannerEvent = null
        }
        // Buttons are rebuilt only when both items and the callback are non-null. If items is
        // null, the buttons added earlier stay in place. Each item becomes a MaterialButton themed
        // with a fixed style resource and clicked through a WeblinkClickListener carrying that
        // item. Both texts are set even when null.
        if ((dirtyFlags and 0x301L) != 0L) {
            val linearLayout = container
            val callback = ctaCallback
            if (items != null && callback != null) {
                linearLayout.removeAllViews()
                for (item in items) {
                    val button = MaterialButton(ContextThemeWrapper(linearLayout.context, 2132083630), null)
                    button.text = item.title
                    button.setOnClickListener(WeblinkClickListener(callback, item))
                    linearLayout.addView(button)
                }
            }
            TextViewBindingAdapter.setText(descriptionText, description)
            TextViewBindingAdapter.setText(messageText, title)
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            loadingLayout!!.root.visibility = loadingVisibility
        }
        // Runs only after a full invalidation. It sets the shared-element transition names on API
        // 21 and above and attaches the click callbacks to the included layouts.
        if ((dirtyFlags and 0x200L) != 0L) {
            if (getBuildSdkInt() >= 21) {
                image.transitionName = "image"
                coordinatorLayout.transitionName = "card_layout"
            }
            backButtonLayout!!.setListener(backClickCallback)
            closeButtonLayout!!.setListener(closeClickCallback)
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            ImageLoader.loadImage(image, imageReference)
        }
        if ((dirtyFlags and 0x300L) != 0L) {
            shareButton.setOnClickListener(shareClickListener)
            backButtonLayout!!.root.visibility = backButtonVisibility
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            shareButton.visibility = shareButtonVisibility
            progressBar.visibility = progressVisibility
        }
        // Each event block runs only when its own field or the view model changed, so an event is
        // not passed again on passes caused by unrelated fields.
        if ((dirtyFlags and 0x304L) != 0L) {
            messageContainer.bindBanner(bannerEvent)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            showSnackbar(coordinatorLayout, snackbarEvent)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            navigateFromView(coordinatorLayout, navigationEvent)
        }
        // The child bindings run after this binding's own views on every pass.
        executeBindingsOn(backButtonLayout)
        executeBindingsOn(closeButtonLayout)
        executeBindingsOn(loadingLayout)
    }

    /**
     * Reports pending work if any own bit is set, or if any of the three included bindings has
     * pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (backButtonLayout!!.hasPendingBindings()) {
            return true
        }
        if (closeButtonLayout!!.hasPendingBindings()) {
            return true
        }
        if (loadingLayout!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwrites any other bits with 0x200. That bit is in every mask, so a single pass refreshes
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512L
        }
        backButtonLayout!!.invalidateAll()
        closeButtonLayout!!.invalidateAll()
        loadingLayout!!.invalidateAll()
        requestRebind()
    }

    /**
     * Maps local field id n to bit 1 shl n, for example id 3 (isRefreshing) to 0x8. Only fieldId 0
     * sets a bit and returns true; any other fieldId or unknown local id returns false and
     * schedules nothing.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                value as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        return true
                    }
                }
            }
            1 -> {
                value as androidx.databinding.Observable?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                        return true
                    }
                }
            }
            2 -> {
                value as androidx.databinding.Observable?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                        return true
                    }
                }
            }
            3 -> {
                value as androidx.databinding.Observable?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                        return true
                    }
                }
            }
            4 -> {
                value as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                        return true
                    }
                }
            }
            5 -> {
                value as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                        return true
                    }
                }
            }
            6 -> {
                value as androidx.databinding.Observable?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                        return true
                    }
                }
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Passes the owner to the three includes as well, so their LiveData observation follows the
     * same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        backButtonLayout!!.setLifecycleOwner(lifecycleOwner)
        closeButtonLayout!!.setLifecycleOwner(lifecycleOwner)
        loadingLayout!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * value is set by executeBindings, and onClick requires it to be non-null. The listener is
     * attached to the share button only on a pass that had a view model, and a pass without one
     * detaches it.
     */
    class OnShareClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: PromoDetailViewModel? = null

        /**
         * When a detail is loaded, it logs a share event with the detail id and title and sets
         * isRefreshing to true, so the next pass swaps the share button for the progress bar. It
         * then runs detailRepository with a ShareDialogOpener for this view model.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val detail = viewModel.detailItem.value
            if (detail != null) {
                val event = AnalyticsEvent.ShareEvent("promo_share", mapOf("screenName" to "promo_detail", "promoID" to detail.id, "promoName" to detail.title))
                Analytics.log(event)
                viewModel.isRefreshing.set(true)
                val opener = ShareDialogOpener(viewModel)
                viewModel.detailRepository.execute(detail, opener)
                return
            }
            // With no loaded detail there is nothing to share, so the share error is posted.
            PromoDetailViewModel.postError(viewModel)
        }
    }

    companion object {
        /**
         * Include table for the 15 slots: the layout_loading include goes to slot 11, and the back
         * and close includes go to slots 9 and 10.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(15)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(0, arrayOf("layout_loading"), intArrayOf(11), intArrayOf(2131558570))
            sIncludes.setIncludes(
                7,
                arrayOf("layout_back_button", "layout_close_button"),
                intArrayOf(9, 10),
                intArrayOf(2131558529, 2131558540)
            )
            // Three views found only by id are placed in slots 12, 13 and 14.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362641, 12)
            sViewsWithIds.put(2131362794, 13)
            sViewsWithIds.put(2131362092, 14)
        }
    }
}
