/*
 * Keeps a card layout in step with a ShareViewModel by turning observed changes into dirty bits
 * and redrawing only the views those bits touch. Setting the view model, or an observed LiveData
 * or observable field firing, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock, reads the new values and applies them to the
 * title, info text, call-to-action buttons, image, progress, banner, snackbar and navigation. The
 * back and close buttons post navigation events through handleCallback, while the action button
 * starts a share through CardClickListener. Three included bindings get every invalidation,
 * lifecycle owner and pending-binding pass in turn.
 */
package app.databinding2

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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.binding.ImageLoader
import app.binding.bindBanner
import app.binding.navigateFromView
import app.binding.showSnackbar
import app.checkin.PopUpToRootNavFunction
import app.commerce.ShareOrStatusObserver
import app.commerce.ShareViewModel
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.store3.CardData
import textbindings.TextBinder
import app.ui.OneShotEvent
import app.ui.binding2.ClickListenerBinding
import app.ui.binding2.ImageButtonBinding
import app.ui.binding2.SelectableBinding
import callback.ClickCallback
import app.view2.ButtonClickListener
import com.google.android.material.button.MaterialButton
import app.ui.NavigationTarget

/**
 * Slots 6, 7 and 4 of the mapped array go to the parent binding before init reads the remaining
 * slots.
 */
class CardItemBinding private constructor(
    component: DataBindingComponent?, view: View, os: Array<Any?>
) : InfoBinding(component, view, os[6] as LinearLayout, os[7] as ConstraintLayout, os[4] as TextView), ClickCallback.ClickHandler {

    /**
     * Resolves 14 view slots from the inflated view using INCLUDES and VIEW_IDS. The array indices
     * used by the primary constructor and init follow this slot numbering; for example, slot 11
     * holds the included loading binding.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, androidx.databinding.BindingAccess.mapBindings(component, view, 14, INCLUDES, VIEW_IDS))

    /**
     * Created on the first rebind that has a view model and then reused, with only its value
     * replaced when the view model changes.
     */
    var clickListener: CardClickListener? = null
    // Bit flags marking which bindings have to be re-executed
    var mDirtyFlags: Long = -1L
    val cardLayout: CoordinatorLayout
    /**
     * Included binding from slot 11; its root visibility follows the view model's isLoadingFlag.
     */
    val loadingLayout: SelectableBinding
    val image: ImageView
    val actionButton: ImageButton
    val progressBar: ProgressBar
    val title: TextView
    /**
     * Included binding from slot 9; its clicks reach handleCallback with id 1, and its root is
     * hidden unless params.showBackButton is true.
     */
    val backButtonLayout: ClickListenerBinding
    /**
     * Included binding from slot 10; its clicks reach handleCallback with id 2.
     */
    val closeButtonLayout: ImageButtonBinding
    val contentFrame: FrameLayout
    val linkClickHandler: ClickCallback
    val dismissClickHandler: ClickCallback

    /**
     * Tags are cleared on the mapped views and the included bindings are registered before
     * invalidateAll, so every view and child binding is in place for the first rebind.
     */
    init {
        leftLayout.setTag(null)
        infoLayout.setTag(null)
        cardLayout = os[0] as CoordinatorLayout
        cardLayout.setTag(null)
        loadingLayout = os[11] as SelectableBinding
        setContainedBinding(loadingLayout)
        image = os[1] as ImageView
        image.setTag(null)
        actionButton = os[2] as ImageButton
        actionButton.setTag(null)
        progressBar = os[3] as ProgressBar
        progressBar.setTag(null)
        title = os[5] as TextView
        title.setTag(null)
        backButtonLayout = os[9] as ClickListenerBinding
        setContainedBinding(backButtonLayout)
        closeButtonLayout = os[10] as ImageButtonBinding
        setContainedBinding(closeButtonLayout)
        contentFrame = os[8] as FrameLayout
        contentFrame.setTag(null)
        infoText.setTag(null)
        setRootTag(view)
        // The ids 1 and 2 are the handlerId values that handleCallback switches on.
        linkClickHandler = ClickCallback(this, 2)
        dismissClickHandler = ClickCallback(this, 1)
        // Replaces the initial -1 with 0x200, a bit that every section of executeBindings tests.
        // The first pass therefore draws everything, including the one-time transition names and
        // button listeners.
        invalidateAll()
    }

    /**
     * Only variable ids 14 and 16 are accepted; any other id returns false, telling the caller it
     * was not handled. Id 16 is routed through setViewModel.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (14 == variableId) {
            value as CardData.CardButtonData?
            return true
        }

        if (16 == variableId) {
            setViewModel(value as ShareViewModel?)
            return true
        }
        return false
    }

    /**
     * Bit 0x100 is part of every mask in executeBindings except the 0x200-only block. A new view
     * model therefore rereads and re-registers all its observables, but the transition names and
     * button listeners are not reapplied.
     */
    override fun setViewModel(viewModel: ShareViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * With no view model, both ids return without effect. Id 1 always posts EmptyMediaItem. Id 2
     * navigates to params.onCloseDestinationUri with a pop to the root, or falls back to
     * EmptyMediaItem when that uri is null.
     */
    override fun handleCallback(view: View, handlerId: Int) {
        var viewModel: ShareViewModel?
        when (handlerId) {
            1 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.navEvents.value = OneShotEvent(NavigationTarget.EmptyMediaItem)
                    return
                }
                return
            }
            2 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    val mutableLiveData = viewModel.navEvents
                    val uri = viewModel.params.onCloseDestinationUri
                    val navigationTarget: NavigationTarget = if (uri != null) {
                        NavigationTarget.NavigateWithOptions(uri, PopUpToRootNavFunction.instance)
                    } else {
                        NavigationTarget.EmptyMediaItem
                    }
                    mutableLiveData.value = OneShotEvent(navigationTarget)
                    return
                }
                return
            }
            else -> return
        }
    }

    /**
     * Bits 0x1 to 0x40 each stand for one observed source, in the same order as registration slots
     * 0 to 6. Bit 0x100 means the view model changed and 0x200 means a full invalidation. Each
     * section's mask is its own bit plus 0x300, so it also runs on either global change. Flags are
     * copied and zeroed under the lock, so changes that arrive during the pass set fresh bits for
     * the next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var info: String? = null
        var titleText: String? = null
        var cardButtonDataList: List<CardData.CardButtonData>? = null
        var ctaCallback: ((CardData.CardButtonData) -> Unit)? = null
        var messageEvent: OneShotEvent<*>? = null
        var bannerEvent: OneShotEvent<app.binding.Banner>? = null
        var navEvent: OneShotEvent<NavigationTarget>? = null
        var clickEvent: CardClickListener? = null
        var backButtonVisibility = 0
        var progressVisibility = 0
        var actionButtonVisibility = 0
        var loadingVisibility = 0
        var status: Boolean
        // 0x37f is 0x300 plus bits 0x1 to 0x7f. It gates the value-reading sections; the
        // shareResult read further down sits outside this gate and uses its own mask.
        if (dirtyFlags and 0x37fL != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                val finishEvents = viewModel?.finishEvents
                ctaCallback = viewModel?.ctaCallback
                // Registering in slot 0 ties finishEvents to onFieldChange index 0 and bit 0x1, so
                // a new card value reruns this section.
                updateLiveDataRegistration(0, finishEvents)
                val cardData = finishEvents?.value
                // With no card data, the button list, info and title all stay null.
                if (cardData != null) {
                    cardButtonDataList = cardData.buttons
                    info = cardData.info
                    titleText = cardData.title
                }
            }

            if (dirtyFlags and 0x302L != 0L) {
                val messageEvents = viewModel?.messageEvents
                updateRegistration(1, messageEvents)
                if (messageEvents != null) {
                    messageEvent = messageEvents.get()
                }
            }
            // Example: params.showBackButton true gives backButtonVisibility 0 (VISIBLE); false,
            // or missing params, gives 8 (GONE).
            if (dirtyFlags and 0x300L != 0L) {
                val params = viewModel?.params
                // The listener is filled only when a view model exists. Otherwise clickEvent stays
                // null and the action button below receives a null listener.
                if (viewModel != null) {
                    clickEvent = this.clickListener
                    if (clickEvent == null) {
                        clickEvent = CardClickListener()
                        this.clickListener = clickEvent
                    }
                    clickEvent.value = viewModel
                }
                status = if (params != null) params.showBackButton else false
                if (dirtyFlags and 0x300L != 0L) {
                    if (status) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
                if (status) {
                    backButtonVisibility = 0
                } else {
                    backButtonVisibility = 8
                }
            }
            if (dirtyFlags and 0x304L != 0L) {
                val stateEvents = viewModel?.stateEvents
                updateRegistration(2, stateEvents)
                if (stateEvents != null) {
                    bannerEvent = stateEvents.get()
                }
            }
            // Example: isSharing true gives progress 0 (VISIBLE) and action button 8 (GONE), so
            // the two views swap while a share runs. A missing flag counts as false.
            if (dirtyFlags and 0x308L != 0L) {
                val parcelableFlag = viewModel?.isSharing
                updateRegistration(3, parcelableFlag)
                if (parcelableFlag != null) {
                    status = parcelableFlag.get()
                } else {
                    status = false
                }
                if (dirtyFlags and 0x308L != 0L) {
                    if (status) {
                        dirtyFlags = dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000L
                    }
                }
                if (status) {
                    progressVisibility = 0
                } else {
                    progressVisibility = 8
                }
                if (status) {
                    actionButtonVisibility = 8
                } else {
                    actionButtonVisibility = 0
                }
            }
            if (dirtyFlags and 0x310L != 0L) {
                val mutableLiveData = viewModel?.navEvents
                updateLiveDataRegistration(4, mutableLiveData)
                if (mutableLiveData != null) {
                    navEvent = mutableLiveData.value
                } else {
                    navEvent = null
                }
            }
            // isLoadingFlag true shows the loading layout with 0; false, or no flag, hides it with
            // 8.
            if (dirtyFlags and 0x340L != 0L) {
                val parcelableFlag = viewModel?.isLoadingFlag
                updateRegistration(6, parcelableFlag)
                if (parcelableFlag != null) {
                    status = parcelableFlag.get()
                } else {
                    status = false
                }
                if (dirtyFlags and 0x340L != 0L) {
                    if (status) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
                loadingVisibility = if (status) 0 else 8
            }
        }
        // Slot 5 and bit 0x20 belong to shareResult. imageReference is null whenever that bit and
        // the two global bits are all clear.
        val imageReference = if (dirtyFlags and 0x320L != 0L) {
            val shareResult = viewModel?.shareResult
            updateLiveDataRegistration(5, shareResult)
            shareResult?.value
        } else {
            null
        }
        if (dirtyFlags and 0x301L != 0L) {
            val linearLayout = leftLayout
            // Buttons are rebuilt only when a list is present, so with null card data the previous
            // buttons stay. Each button is a themed MaterialButton whose click hands that button's
            // data to ctaCallback through ButtonClickListener.
            if (cardButtonDataList != null) {
                linearLayout.removeAllViews()
                for (button in cardButtonDataList) {
                    val materialButton = MaterialButton(
                        ContextThemeWrapper(linearLayout.getContext(), 2132083630), null)
                    materialButton.setText(button.title)
                    materialButton.setOnClickListener(ButtonClickListener(0, ctaCallback!!, button))
                    linearLayout.addView(materialButton)
                }
            }
            TextBinder.bind(title, titleText)
            TextBinder.bind(infoText, info)
        }
        // Runs only after invalidateAll, not on view model changes. Transition names are set only
        // on API 21 or later, where View.setTransitionName exists.
        if (dirtyFlags and 0x200L != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                cardLayout.setTransitionName("card_layout")
                image.setTransitionName("image")
            }
            backButtonLayout.setListener(dismissClickHandler)
            closeButtonLayout.setListener(linkClickHandler)
        }
        // showSnackbar and navigateFromView receive the OneShotEvent objects as read, which are
        // null when there is no view model.
        if (dirtyFlags and 0x302L != 0L) {
            showSnackbar(cardLayout, messageEvent)
        }
        if (dirtyFlags and 0x310L != 0L) {
            navigateFromView(cardLayout, navEvent)
        }
        if (dirtyFlags and 0x340L != 0L) {
            loadingLayout.root.setVisibility(loadingVisibility)
        }
        if (dirtyFlags and 0x320L != 0L) {
            ImageLoader.load(image, imageReference)
        }
        if (dirtyFlags and 0x300L != 0L) {
            actionButton.setOnClickListener(clickEvent)
            backButtonLayout.root.setVisibility(backButtonVisibility)
        }
        if (dirtyFlags and 0x308L != 0L) {
            actionButton.setVisibility(actionButtonVisibility)
            progressBar.setVisibility(progressVisibility)
        }
        if (dirtyFlags and 0x304L != 0L) {
            contentFrame.bindBanner(bannerEvent)
        }
        // Child bindings are flushed after this binding's own views on every pass, whether or not
        // any bit was set here.
        backButtonLayout.executePendingBindings()
        closeButtonLayout.executePendingBindings()
        loadingLayout.executePendingBindings()
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the three included bindings
     * has its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (backButtonLayout.hasPendingBindings()) {
            return true
        }
        if (closeButtonLayout.hasPendingBindings()) {
            return true
        }
        if (loadingLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Also invalidates the three included bindings, so a full rebind redraws them as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 512L
        }
        backButtonLayout.invalidateAll()
        closeButtonLayout.invalidateAll()
        loadingLayout.invalidateAll()
        requestRebind()
    }

    /**
     * fieldIndex is the registration slot and selects the bit: slot n sets 1 shl n, so slot 3
     * (isSharing) sets 0x8. Only fieldId 0, a change to the whole value, is accepted. Returning
     * true is what leads to a rebind, while false leaves the flags untouched.
     */
    override fun onFieldChange(fieldIndex: Int, value: Any?, fieldId: Int): Boolean {
        when (fieldIndex) {
            0 -> {
                val liveData = value as LiveData<Any>?
                synchronized(this) {
                    when (fieldId) {
                        0 -> {
                            this.mDirtyFlags = this.mDirtyFlags or 0x1L
                            return true
                        }
                        else -> return false
                    }
                }
            }
            1 -> {
                val observableValue = value as androidx.databinding.Observable?
                synchronized(this) {
                    when (fieldId) {
                        0 -> {
                            this.mDirtyFlags = this.mDirtyFlags or 0x2L
                            return true
                        }
                        else -> return false
                    }
                }
            }
            2 -> {
                val observableValue = value as androidx.databinding.Observable?
                synchronized(this) {
                    when (fieldId) {
                        0 -> {
                            this.mDirtyFlags = this.mDirtyFlags or 0x4L
                            return true
                        }
                        else -> return false
                    }
                }
            }
            3 -> {
                val parcelableFlag = value as androidx.databinding.Observable?
                synchronized(this) {
                    when (fieldId) {
                        0 -> {
                            this.mDirtyFlags = this.mDirtyFlags or 0x8L
                            return true
                        }
                        else -> return false
                    }
                }
            }
            4 -> {
                val liveData = value as LiveData<Any>?
                synchronized(this) {
                    when (fieldId) {
                        0 -> {
                            this.mDirtyFlags = this.mDirtyFlags or 0x10L
                            return true
                        }
                        else -> return false
                    }
                }
            }
            5 -> {
                val liveData = value as LiveData<Any>?
                synchronized(this) {
                    when (fieldId) {
                        0 -> {
                            this.mDirtyFlags = this.mDirtyFlags or 0x20L
                            return true
                        }
                        else -> return false
                    }
                }
            }
            6 -> {
                val parcelableFlag = value as androidx.databinding.Observable?
                synchronized(this) {
                    when (fieldId) {
                        0 -> {
                            this.mDirtyFlags = this.mDirtyFlags or 0x40L
                            return true
                        }
                        else -> return false
                    }
                }
            }
            else -> return false
        }
    }

    /**
     * Forwarded so the included bindings use the same lifecycle owner as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        backButtonLayout.setLifecycleOwner(lifecycleOwner)
        closeButtonLayout.setLifecycleOwner(lifecycleOwner)
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Slot 0, the root, includes layout_loading into slot 11. Slot 7 includes the back and
         * close button layouts into slots 9 and 10. The integers are those layouts' resource ids.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts
        /**
         * Maps two view ids to slots 12 and 13, which no field here reads.
         */
        val VIEW_IDS: SparseIntArray
        init {
            val includedLayouts = ViewDataBinding.IncludedLayouts(14)
            INCLUDES = includedLayouts
            val loadingLayouts = arrayOf<String>("layout_loading")
            includedLayouts.setIncludes(0, loadingLayouts, intArrayOf(11), intArrayOf(2131558570))
            val buttonLayouts = arrayOf<String>("layout_back_button", "layout_close_button")
            includedLayouts.setIncludes(7, buttonLayouts, intArrayOf(9, 10), intArrayOf(2131558529, 2131558540))
            val viewIds = SparseIntArray()
            VIEW_IDS = viewIds
            viewIds.put(2131362794, 12)
            viewIds.put(2131362092, 13)
        }
    }

    /**
     * If card data is loaded, a click logs a store_share event with the card's identifier and
     * display name. It then sets isSharing true, which through slot 3 swaps the action button for
     * the progress bar, and starts the share with a ShareOrStatusObserver. Otherwise it asks the
     * view model to post an error message.
     */
    class CardClickListener : View.OnClickListener {
        var value: ShareViewModel? = null

        override fun onClick(view: View) {
            // executeBindings sets value before attaching this listener, and attaches a null
            // listener instead when there is no view model.
            val viewModel = this.value!!
            val presetData = viewModel.finishEvents.value
            if (presetData != null) {
                val analyticsEvent = AnalyticsEvent.ShareEvent("store_share", mapOf("id" to presetData.identifier, "name" to presetData.displayName))
                Analytics.trackEvent(analyticsEvent)
                viewModel.isSharing.set(true)
                val callback = ShareOrStatusObserver(viewModel, 0)
                viewModel.shareStore.share(presetData, callback)
                return
            }
            viewModel.postErrorMessage()
        }
    }
}
