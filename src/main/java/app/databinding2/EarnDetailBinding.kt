/*
 * Binds an earn-detail screen's views to an EarnDetailViewModel and a CardCarouselFeedItemSpec,
 * and sends user input back into the view model. Setters and observable change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits,
 * recomputes only the value groups whose bits are set, writes them to the views and flushes the
 * included layout bindings. Clicks on favorite, redeem, back and close reach handleClick through
 * ClickCallback source ids, the share button goes through a cached ShareClickListener, and typed
 * code returns through textCallback. Until a view model is set, clicks do nothing and bound values
 * stay at their defaults.
 */
package app.databinding2

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import app.activities.CodeRedemptionData
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.binding.bindBanner
import app.binding.Banner as BannerMessage
import app.binding.ImageLoader
import app.binding.navigateFromView
import app.binding.showSnackbar
import app.binding.ToastBindings
import app.commerce.ResourceIdHolder as ToastMessage
import callback.ClickCallback
import app.feed.helpers.SelectContentTracker as CarouselHandler
import app.catalog.ActivityDetailItem
import app.commerce.ClaimPointsEventBinder as ClaimPointsResultHandler
import app.binding.FormattedMessage as EarnDetailMessage
import app.commerce.EarnDetailViewModel
import app.commerce.FavoriteToggleController
import app.commerce.RedemptionResultHandler
import app.commerce.ShareEventBinder as ShareResultHandler
import app.ui.binding2.ClickListenerBinding as LayoutBackButtonBinding
import app.ui.binding2.ImageButtonBinding as LayoutCloseButtonBinding
import app.ui.binding2.SelectableBinding as LayoutLoadingBinding
import app.databinding2.CarouselBinding as LayoutCarouselsBinding
import app.feed.spec.CardCarouselFeedItemSpec
import app.feed4.CarouselsItem
import app.ui.OneShotEvent
import app.ui.web.UrlFragmentArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import textbindings.TextBinder
import app.ui.NavigationTarget
import youtube.player.YoutubeArgs
import java.util.regex.Pattern

/**
 * Receives the mapped view array and hands ten of its slots to ToolbarContentBinding; init reads
 * the remaining slots into this class's own fields, so slot positions here, in init and in the
 * companion tables must stay in step.
 */
class EarnDetailBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    ToolbarContentBinding(
        bindingComponent,
        root,
        bindings[20] as TextView?,
        bindings[6] as ImageButton?,
        bindings[13] as ConstraintLayout?,
        bindings[11] as TextInputEditText?,
        bindings[0] as CoordinatorLayout?,
        bindings[2] as LinearLayout?,
        bindings[4] as ImageButton?,
        bindings[7] as TextView?
    ),
    ClickCallback.ClickHandler {

    /**
     * Builds the slot array by walking root into 21 entries, using sIncludes to place included
     * layouts and sViewsWithIds for views found only by id, then delegates to the private
     * constructor.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.BindingAccess.mapBindings(
            bindingComponent,
            root,
            21,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * Created on the first rebind that has a view model and reused afterwards; each such rebind
     * points it at the current view model before attaching it to shareButton.
     */
    var shareListenerTarget: ShareClickListener? = null

    // Copies the typed code back into the view model
    val textCallback: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        // Runs on each text change of codeInput; with no view model, or with a view model whose
        // code field is null, the typed text is dropped.
        override fun onChange() {
            val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput)
            val viewModel = mViewModel
            if (viewModel != null) {
                val code = viewModel.code
                code?.set(text)
            }
        }
    }

    // Bits 0-11 mark changed observables, 0x1000 the ui state, 0x2000 the view model, 0x4000 a full rebind
    var mDirtyFlags: Long
    /**
     * Included loading layout; its root is shown while isLoading is true, and its background color
     * depends on whether an activity is loaded.
     */
    val loadingView: LayoutLoadingBinding?
    val rootLayout: ConstraintLayout
    val codeInputLayout: TextInputLayout
    /**
     * Enabled only when nothing is processing and there is something to redeem; its label and
     * visibility depend on the activity type.
     */
    val redeemButton: Button
    /**
     * Included back and close buttons; their listeners are attached only on a full rebind.
     */
    val backButtonView: LayoutBackButtonBinding?
    val closeButtonView: LayoutCloseButtonBinding?
    val cardContainer: FrameLayout
    /**
     * Included carousel layout; it receives the view model's carousel handler, the carousels field
     * and the ui state as its header model.
     */
    val carouselsView: LayoutCarouselsBinding?
    val thumbnailImage: ImageView
    /**
     * Visible only while isSharing is true, trading places with the share button.
     */
    val progressBar: ProgressBar
    val pointsText: TextView
    val descriptionText: TextView
    /**
     * Mapped only by id through sViewsWithIds; no value is bound to it.
     */
    val scrollContainer: ConstraintLayout

    /**
     * Each callback carries the source id that handleClick switches on.
     */
    val closeCallback: ClickCallback
    val backCallback: ClickCallback
    val redeemCallback: ClickCallback
    val favoriteCallback: ClickCallback

    init {
        // Starts with all bits set; invalidateAll at the end of init narrows this to the
        // full-rebind bit, which every mask in executeBindings contains, so the first pass binds
        // everything.
        this.mDirtyFlags = -1L
        this.scrollContainer = bindings[19] as ConstraintLayout
        // Clears the tag on each bound view once the mapping has located it.
        favoriteButton.tag = null
        headerLayout.tag = null
        this.loadingView = bindings[18] as LayoutLoadingBinding?
        if (this.loadingView != null) {
            // Registers the included binding as a child of this one; the explicit calls in
            // executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner keep it in
            // step.
            setContainedBinding(loadingView)
        }
        this.rootLayout = bindings[1] as ConstraintLayout
        rootLayout.tag = null
        this.codeInputLayout = bindings[10] as TextInputLayout
        codeInputLayout.tag = null
        this.redeemButton = bindings[12] as Button
        redeemButton.tag = null
        this.backButtonView = bindings[16] as LayoutBackButtonBinding?
        if (this.backButtonView != null) {
            setContainedBinding(backButtonView)
        }
        this.closeButtonView = bindings[17] as LayoutCloseButtonBinding?
        if (this.closeButtonView != null) {
            setContainedBinding(closeButtonView)
        }
        this.cardContainer = bindings[14] as FrameLayout
        cardContainer.tag = null
        this.carouselsView = bindings[15] as LayoutCarouselsBinding?
        if (this.carouselsView != null) {
            setContainedBinding(carouselsView)
        }
        this.thumbnailImage = bindings[3] as ImageView
        thumbnailImage.tag = null
        this.progressBar = bindings[5] as ProgressBar
        progressBar.tag = null
        this.pointsText = bindings[8] as TextView
        pointsText.tag = null
        this.descriptionText = bindings[9] as TextView
        descriptionText.tag = null
        codeInput.tag = null
        coordinator.tag = null
        carouselsContainer.tag = null
        shareButton.tag = null
        subtitleView.tag = null
        setRootTag(root)
        // Source ids are 1 for the favorite button, 2 for the redeem button, 3 for the back button
        // and 4 for the close button. They match the listeners attached on a full rebind and the
        // cases in handleClick.
        this.closeCallback = ClickCallback(this, 4)
        this.backCallback = ClickCallback(this, 3)
        this.redeemCallback = ClickCallback(this, 2)
        this.favoriteCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Variable id 13 is the ui state and 16 is the view model; any other id returns false, so the
     * caller knows the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (13 == variableId) {
            setUiState(
                value as CardCarouselFeedItemSpec?
            )
            return true
        }
        if (16 == variableId) {
            setViewModel(
                value as EarnDetailViewModel?
            )
            return true
        }
        return false
    }

    /**
     * Only the carousels header model depends on the ui state, so this bit alone triggers just
     * that one assignment; the 0x6fff value block skips it.
     */
    override fun setUiState(uiState: CardCarouselFeedItemSpec?) {
        this.mUiState = uiState
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
        notifyPropertyChanged(13)
        requestRebind()
    }

    /**
     * Bit 0x2000 appears in every value group mask, so swapping view models recomputes every value
     * and moves every observable registration to the new model's fields.
     */
    override fun setViewModel(viewModel: EarnDetailViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Every case first checks that a view model is set and otherwise ignores the click.
     */
    override fun handleClick(view: View, sourceId: Int) {
        when (sourceId) {
            // Favorite needs a loaded activity. The toggle event, tagged with the screen and
            // activity name, goes to the favorite controller together with the activity id.
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val activity = viewModel.activity.getValue()
                    if (activity != null) {
                        val event = AnalyticsEvent.ToggleEvent(
                            "points_favorite",
                            mapOf(
                                "screenName" to "earn_detail",
                                "activityName" to activity.name
                            )
                        )
                        FavoriteToggleController.toggleFavorite(viewModel.favoriteController, activity.id, event)
                    }
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val activityData = viewModel.activity
                    val activity = activityData.getValue()
                    if (activity != null) {
                        // The type test is exact string equality, so any other spelling or case
                        // falls through to the link branch.
                        val isCodeRedemption = activity.type == "Code Redemption"
                        val isLoading = viewModel.isLoading
                        if (isCodeRedemption) {
                            // Re-reads the activity instead of reusing the value above; a null
                            // here skips the request.
                            val current = activityData.getValue()
                            if (current != null) {
                                // Loading is raised before the request, so the overlay appears
                                // (field 4, bit 0x10) while the repository runs; a null code is
                                // sent as an empty string.
                                isLoading.set(true)
                                val code = viewModel.code.get() ?: ""
                                val request = CodeRedemptionData(current.id, code)
                                val callback = RedemptionResultHandler(viewModel)
                                viewModel.redemptionRepository.execute(request, callback)
                            }
                        } else {
                            // Other types need a non-empty link; with a null or empty link the
                            // click does nothing.
                            val link = activity.link
                            if (link != null && link.length > 0) {
                                // Picks the destination from the link's shape. A link containing
                                // youtube/, v/, /u/w/, embed/ or watch? anywhere becomes
                                // YoutubeArgs, for example one ending in watch?v=abc. A link with
                                // none of these, such as a plain article path, becomes
                                // UrlFragmentArgs. Flag 2 makes the match case-insensitive.
                                val directions = if (Pattern.compile(
                                        "^.*((youtube/)|(v/)|(/u/w/)|(embed/)|(watch\\?))\\??v?=?([^#&?]*).*",
                                        2
                                    ).matcher(link).matches()
                                ) YoutubeArgs(link) else UrlFragmentArgs(link)
                                // Navigation is posted as a OneShotEvent; the rebind triggered by
                                // that LiveData (field 3) hands it to navigateFromView.
                                viewModel.navigationEvent.setValue(
                                    OneShotEvent(NavigationTarget.CartNavigation(directions))
                                )
                                // With claimOnOpen set, points are claimed right after the
                                // navigation is posted, and loading is raised first as in the code
                                // branch.
                                if (activity.claimOnOpen) {
                                    val current = activityData.getValue()
                                    if (current != null) {
                                        isLoading.set(true)
                                        val callback = ClaimPointsResultHandler(viewModel)
                                        viewModel.claimRepository.execute(current.id, callback)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Back posts NavigationTarget.EmptyMediaItem through the same navigation event instead
            // of navigating directly.
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.navigationEvent.setValue(OneShotEvent(NavigationTarget.EmptyMediaItem))
                }
            }
            4 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.close()
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshots and clears the bits under the lock, so a change that lands while binding runs
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val uiState = mUiState
        val viewModel = mViewModel
        // Each local below is computed in a block with the same mask as the block that writes it,
        // so defaults are only written when the view model or its field is null.
        var activity: ActivityDetailItem? = null
        var title: String? = null
        var description: String? = null
        var points = 0
        var code: String? = null
        var backgroundColor = 0
        var codeInputVisibility = 0
        var redeemEnabled = false
        var isLoading = false
        var isFavorite = false
        var favoriteTint = 0
        var progressVisibility = 0
        var shareButtonVisibility = 0
        var backButtonVisibility = 0
        var imageUrl: String? = null
        var messageEvent: OneShotEvent<EarnDetailMessage>? = null
        var navigationEvent: OneShotEvent<NavigationTarget>? = null
        var bannerEvent: OneShotEvent<BannerMessage>? = null
        var toastEvent: OneShotEvent<ToastMessage>? = null
        var carousels: CarouselsItem? = null
        var carouselHandler: CarouselHandler? = null
        var shareListener: ShareClickListener? = null
        // 0x6fff covers every observable bit plus the view model and full-rebind bits but leaves
        // out the ui state bit, so a ui-state-only change skips all value work. Each inner group
        // tests 0x6000 plus its own field bit. For example, when isSharing changes, onFieldChange
        // sets 0x100, and only the 0x6100 group and its apply block run.
        if ((dirtyFlags and 0x6fffL) != 0L) {
            // Values read straight off the view model object; the back button is gone (8) unless
            // args is present and asks for it.
            if ((dirtyFlags and 0x6000L) != 0L) {
                var showBackButton = false
                if (viewModel != null) {
                    val args = viewModel.args
                    carouselHandler = viewModel.carouselHandler
                    // Reuses one listener across rebinds instead of allocating a new one each time
                    // the view model changes.
                    var listener = shareListenerTarget
                    if (listener == null) {
                        listener = ShareClickListener()
                        shareListenerTarget = listener
                    }
                    listener.viewModel = viewModel
                    shareListener = listener
                    if (args != null) {
                        showBackButton = args.showBackButton
                    }
                }
                dirtyFlags = dirtyFlags or if (showBackButton) 65536L else 32768L
                backButtonVisibility = if (showBackButton) 0 else 8
            }
            // Each registration ties an observable to the local field id that onFieldChange maps
            // to a dirty bit; id 0 here matches bit 1.
            if ((dirtyFlags and 0x6001L) != 0L) {
                val messages = viewModel?.messageEvent
                updateLiveDataRegistration(0, messages)
                messageEvent = messages?.getValue()
            }
            // isProcessing (field 1, bit 2), the activity (field 5, bit 0x20) and code (field 10,
            // bit 0x400) all feed redeemEnabled, so a change to any one of them recomputes it.
            if ((dirtyFlags and 0x6422L) != 0L) {
                val processing = viewModel?.isProcessing
                val activityData = viewModel?.activity
                val codeField = viewModel?.code
                updateRegistration(1, processing)
                updateLiveDataRegistration(5, activityData)
                updateRegistration(10, codeField)
                val isProcessing = processing?.get() ?: false
                activity = activityData?.getValue()
                code = codeField?.get()
                // Only an activity change refreshes the texts, background color and code input
                // visibility; a keystroke in the code field leaves them alone.
                if ((dirtyFlags and 0x6020L) != 0L) {
                    var type: String? = null
                    if (activity != null) {
                        points = activity.points
                        description = activity.description
                        title = activity.title
                        type = activity.type
                    }
                    val noActivity = activity == null
                    dirtyFlags = dirtyFlags or if (noActivity) 262144L else 131072L
                    val isCodeRedemption = type == "Code Redemption"
                    backgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(root, if (noActivity) 2131099777 else 2131099858)
                    // The code input is visible (0) only for an exact "Code Redemption" type and
                    // gone (8) otherwise, including when no activity is loaded.
                    codeInputVisibility = if (isCodeRedemption) 0 else 8
                    dirtyFlags = dirtyFlags or if (isCodeRedemption) 16777216L else 8388608L
                }
                val link = activity?.link
                // && binds before ||, so the button enables for a code redemption with a non-empty
                // code, or for any activity with a non-blank link. A Code Redemption with an empty
                // code and no link gives false; typing "A" makes it true; a link of " " gives
                // false; while isProcessing is true the result is false whatever else holds.
                redeemEnabled = if (viewModel != null && !isProcessing) {
                    val current = viewModel.activity.getValue()
                    current?.type == "Code Redemption" && code != null && code.length != 0 ||
                        !(link ?: "").isBlank()
                } else {
                    false
                }
            }
            // The image, navigation, loading, banner and toast groups each read one observable and
            // re-register it under its own field id.
            if ((dirtyFlags and 0x6004L) != 0L) {
                val images = viewModel?.imageUrl
                updateLiveDataRegistration(2, images)
                imageUrl = images?.getValue()
            }
            if ((dirtyFlags and 0x6008L) != 0L) {
                val navigation = viewModel?.navigationEvent
                updateLiveDataRegistration(3, navigation)
                navigationEvent = navigation?.getValue()
            }
            if ((dirtyFlags and 0x6010L) != 0L) {
                val loading = viewModel?.isLoading
                updateRegistration(4, loading)
                isLoading = loading?.get() ?: false
            }
            if ((dirtyFlags and 0x6080L) != 0L) {
                val banners = viewModel?.bannerEvent
                updateLiveDataRegistration(7, banners)
                bannerEvent = banners?.getValue()
            }
            if ((dirtyFlags and 0x6100L) != 0L) {
                val sharing = viewModel?.isSharing
                updateRegistration(8, sharing)
                val isSharing = sharing?.get() ?: false
                // Sharing flips the progress bar and the share button in opposite directions, so
                // only one of them shows.
                dirtyFlags = dirtyFlags or if (isSharing) 71303168L else 35651584L
                progressVisibility = if (isSharing) 0 else 8
                shareButtonVisibility = if (isSharing) 8 else 0
            }
            if ((dirtyFlags and 0x6200L) != 0L) {
                val toasts = viewModel?.toastEvent
                updateLiveDataRegistration(9, toasts)
                toastEvent = toasts?.getValue()
            }
            if ((dirtyFlags and 0x6040L) != 0L) {
                // A null view model or controller counts as not favorite and gets the second tint.
                val favorite = viewModel?.favoriteController?.isFavorite
                updateRegistration(6, favorite)
                isFavorite = favorite?.get() ?: false
                dirtyFlags = dirtyFlags or if (isFavorite) 1048576L else 524288L
                favoriteTint = if (isFavorite) {
                    androidx.databinding.ViewDataBinding.getColorFromResource(favoriteButton, 2131099841)
                } else {
                    androidx.databinding.ViewDataBinding.getColorFromResource(favoriteButton, 2131099848)
                }
            }
            if ((dirtyFlags and 0x6800L) != 0L) {
                val carouselsField = viewModel?.carousels
                updateRegistration(11, carouselsField)
                carousels = carouselsField?.get()
            }
        }
        // Full rebind only: attaches the click callbacks and the text watcher that feeds
        // textCallback, and on API 21+ sets the transition names used for shared element
        // transitions.
        if ((dirtyFlags and 0x4000L) != 0L) {
            favoriteButton.setOnClickListener(favoriteCallback)
            redeemButton.setOnClickListener(redeemCallback)
            backButtonView!!.setListener(backCallback)
            closeButtonView!!.setListener(closeCallback)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, textCallback)
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                thumbnailImage.transitionName = "image"
                coordinator.transitionName = "card_layout"
            }
        }
        // The tint is applied only where imageTintList exists (API 21+); the selected state is
        // always set.
        if ((dirtyFlags and 0x6040L) != 0L) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                favoriteButton.imageTintList = ColorStateList.valueOf(favoriteTint)
            }
            favoriteButton.isSelected = isFavorite
        }
        if ((dirtyFlags and 0x6020L) != 0L) {
            loadingView!!.root.setBackgroundColor(backgroundColor)
            codeInputLayout.visibility = codeInputVisibility
            val button = redeemButton
            // The redeem button is invisible (4, keeping its space) with no activity, or for a
            // non-code activity with a null or blank link. Otherwise it is visible, with one label
            // for code redemption and another for links.
            if (activity == null) {
                button.visibility = 4
            } else if (activity.type == "Code Redemption") {
                button.visibility = 0
                button.setText(2132017223)
            } else {
                val link = activity.link
                if (link != null && !link.isBlank()) {
                    button.visibility = 0
                    button.setText(2132017218)
                } else {
                    button.visibility = 4
                }
            }
            // Points, description and title are written only when the activity changes.
            TextBinder.setPoints(pointsText, points, true)
            TextBinder.setDescription(descriptionText, description, moreText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, title)
        }
        if ((dirtyFlags and 0x6010L) != 0L) {
            val view = loadingView!!.root
            // The loading overlay is shown only while isLoading is true.
            view.visibility = if (!isLoading) 8 else 0
        }
        // The toast, navigation, snackbar and banner events each go to their view helper whenever
        // their LiveData or the view model changes.
        if ((dirtyFlags and 0x6200L) != 0L) {
            ToastBindings.showToast(rootLayout, toastEvent)
        }
        if ((dirtyFlags and 0x6008L) != 0L) {
            navigateFromView(rootLayout, navigationEvent)
        }
        if ((dirtyFlags and 0x6001L) != 0L) {
            showSnackbar(rootLayout, messageEvent)
        }
        if ((dirtyFlags and 0x6422L) != 0L) {
            redeemButton.isEnabled = redeemEnabled
        }
        // With a null view model, the share button gets a null listener and the carousels get a
        // null handler.
        if ((dirtyFlags and 0x6000L) != 0L) {
            backButtonView!!.root.visibility = backButtonVisibility
            carouselsView?.setItemState(carouselHandler)
            shareButton.setOnClickListener(shareListener)
        }
        if ((dirtyFlags and 0x6080L) != 0L) {
            cardContainer.bindBanner(bannerEvent)
        }
        if ((dirtyFlags and 0x6800L) != 0L) {
            carouselsView?.setCardModel(carousels)
        }
        // Runs on a ui state change or a full rebind, independent of the view model.
        if ((dirtyFlags and 0x5000L) != 0L) {
            carouselsView?.setHeaderModel(uiState)
        }
        if ((dirtyFlags and 0x6004L) != 0L) {
            ImageLoader.loadImage(thumbnailImage, imageUrl)
        }
        if ((dirtyFlags and 0x6100L) != 0L) {
            progressBar.visibility = progressVisibility
            shareButton.visibility = shareButtonVisibility
        }
        if ((dirtyFlags and 0x6400L) != 0L) {
            // Writes code into codeInput whenever the code field changes, including changes that
            // textCallback made from typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(codeInput, code)
        }
        // Included bindings run after this one's views are set, so values pushed into them in this
        // pass apply now.
        carouselsView?.let { executeBindingsOn(it) }
        executeBindingsOn(backButtonView!!)
        executeBindingsOn(closeButtonView!!)
        executeBindingsOn(loadingView!!)
    }

    /**
     * Reports pending work when this binding has dirty bits or any included binding does; reads
     * take the same lock as every writer of mDirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (carouselsView?.hasPendingBindings() == true) {
            return true
        }
        if (backButtonView!!.hasPendingBindings()) {
            return true
        }
        if (closeButtonView!!.hasPendingBindings()) {
            return true
        }
        if (loadingView!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        // Only the full-rebind bit is needed, since every mask in executeBindings contains 0x4000;
        // the included bindings are invalidated too, so the whole screen redraws in one pass.
        synchronized(this) { mDirtyFlags = 16384L }
        carouselsView?.invalidateAll()
        backButtonView!!.invalidateAll()
        closeButtonView!!.invalidateAll()
        loadingView!!.invalidateAll()
        requestRebind()
    }

    /**
     * Local field id n sets bit 1 shl n: 0 message, 1 processing, 2 image url, 3 navigation, 4
     * loading, 5 activity, 6 favorite, 7 banner, 8 sharing, 9 toast, 10 code, 11 carousels. Only
     * fieldId 0 marks a bit; any other field id returns false. Returning true tells the base
     * binding that a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                return true
            }
            1 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                return true
            }
            2 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
                return true
            }
            3 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
                return true
            }
            4 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                return true
            }
            5 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                return true
            }
            6 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                return true
            }
            7 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                return true
            }
            8 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                return true
            }
            9 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
                return true
            }
            10 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
                return true
            }
            11 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
                return true
            }
        }
        return false
    }

    /**
     * Passes the owner to every included binding, so their LiveData observation follows the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        carouselsView?.setLifecycleOwner(lifecycleOwner)
        backButtonView!!.setLifecycleOwner(lifecycleOwner)
        closeButtonView!!.setLifecycleOwner(lifecycleOwner)
        loadingView!!.setLifecycleOwner(lifecycleOwner)
    }

    class ShareClickListener : View.OnClickListener {
        /**
         * Assigned by executeBindings before this listener is set on shareButton.
         */
        lateinit var viewModel: EarnDetailViewModel

        /**
         * Logs a share event whose share target is "unknown", raises isSharing (field 8 then shows
         * the progress bar and hides the share button), then runs shareHelper with a
         * ShareResultHandler. Without a loaded activity, it hands off to handleMissingActivity
         * instead.
         */
        override fun onClick(view: View) {
            val model = viewModel
            val activity = model.activity.getValue()
            if (activity != null) {
                val event = AnalyticsEvent.ShareEvent(
                    "points_share",
                    mapOf(
                        "screenName" to "earn_detail",
                        "activityName" to activity.name,
                        "share" to "unknown"
                    )
                )
                Analytics.log(event)
                model.isSharing.set(true)
                val callback = ShareResultHandler(model)
                model.shareHelper.execute(activity, callback)
                return
            }
            EarnDetailViewModel.handleMissingActivity(model)
        }
    }

    companion object {
        /**
         * The capacity of 21 matches the slot count passed to mapBindings.
         */
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts = androidx.databinding.ViewDataBinding.IncludedLayouts(21)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Each entry names the included layouts under a parent slot, the slots they fill and
            // their layout resources: loading at 18 under slot 0, carousels at 15 under slot 2,
            // and the back and close buttons at 16 and 17 under slot 13.
            sIncludes.setIncludes(0, arrayOf("layout_loading"), intArrayOf(18), intArrayOf(2131558570))
            sIncludes.setIncludes(2, arrayOf("layout_carousels"), intArrayOf(15), intArrayOf(2131558533))
            sIncludes.setIncludes(13, arrayOf("layout_back_button", "layout_close_button"), intArrayOf(16, 17), intArrayOf(2131558529, 2131558540))
            // Views known only by id fill slot 19 (scrollContainer) and slot 20 (a TextView passed
            // to the superclass).
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362794, 19)
            sViewsWithIds.put(2131362092, 20)
        }
    }
}
