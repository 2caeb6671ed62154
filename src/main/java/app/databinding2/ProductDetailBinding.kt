/*
 * Binds a product detail layout to a ProductDetailViewModel and keeps the views in step with it.
 * The constructor maps the inflated tree into a 37-slot array of views and nested bindings.
 * Observable view-model fields set bits in dirtyFlags when they change. executeBindings reads only
 * the fields whose bits are set and writes the results into views and nested bindings. Clicks from
 * the five ClickCallback fields reach handleClick by integer id, while SeeMoreClickListener and
 * ShareClickListener act on the view model. Nested bindings are invalidated, rebound and given the
 * lifecycle owner together with this one.
 */
package app.databinding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.binding.Banner
import app.binding.bindBanner
import app.binding.navigateFromView
import app.binding.setHtmlText
import app.binding.showSnackbar
import app.commerce.PopUpToRootOptionsRef
import app.commerce.ProductDetailViewModel
import app.commerce.ShareResultHandler2
import callback.ClickCallback
import app.feed.card.AbstractSearchBarBinding
import app.feed.helpers.PriceTextBinder
import app.feed.spec.CardCarouselFeedItemSpec
import app.feed4.CarouselsItem
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.observable.ObservableFloatValue
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import app.ui.OneShotEvent
import app.ui.binding2.ClickListenerBinding
import app.ui.binding2.ImageButtonBinding
import app.ui.binding2.SelectableBinding
import app.ui.web.UrlFragmentArgs
import app.util.CollectionUtils2
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.tabs.TabLayout
import feed.navigation.ConversationDestination
import feed.navigation.FeedItemClickHandler
import java.text.DecimalFormat
import textbindings.TextBinder
import app.ui.NavigationTarget

/**
 * The private constructor takes the slot array built by mapBindings; each os index is a position
 * fixed by sIncludes and sViewsWithIds. For example, os[14] is the layout_quick_chat include,
 * passed as AbstractSearchBarBinding, and os[0] is the root CoordinatorLayout. The superclass
 * receives the views it declares, and the remaining slots are read in init.
 */
class ProductDetailBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>
  ) : ProductDetailBindingBase(component, view
  , os[35] as TextView?
  , os[24] as MaterialDivider?
  , os[4] as ImageButton?
  , os[23] as LinearLayout?
  , os[28] as TextView?
  , os[25] as ConstraintLayout?
  , os[27] as ImageView?
  , os[34] as TextView?
  , os[12] as ConstraintLayout?
  , os[20] as ViewPager2?
  , os[21] as TabLayout?
  , os[19] as ScrollView?
  , os[14] as AbstractSearchBarBinding?
  , os[0] as CoordinatorLayout?
  , os[1] as LinearLayout?
  , os[2] as ImageButton?
  , os[33] as TextView?
  , os[32] as TextView?
  , os[29] as ConstraintLayout?
  , os[31] as ImageView?
  , os[5] as TextView?
  ), ClickCallback.ClickHandler {
  /**
   * Maps 37 slots using the static include and id tables, then delegates to the private
   * constructor with the resulting array.
   */
  constructor(component: DataBindingComponent?, view: View): this(component, view, androidx.databinding.BindingAccess.mapBindings(component
      , view, 37, sIncludes, sViewsWithIds))

  /**
   * Created lazily in executeBindings and then reused, so a later rebind only swaps its viewModel
   * instead of attaching a new listener.
   */
  var seeMoreListener: ProductDetailBinding.SeeMoreClickListener? = null
  var shareListener: ProductDetailBinding.ShareClickListener? = null
  /**
   * Bit mask of pending work. Bits 0x1 to 0x800 match observed-field slots 0 to 11, 0x1000 means a
   * new view model, and 0x2000 means a full bind. It starts at -1 (all bits), and the
   * invalidateAll call at the end of init replaces that with 0x2000.
   */
  var dirtyFlags: Long = -1
  /**
   * Nested binding for the layout_loading include (slot 18); executeBindings shows or hides its
   * root from isLoading.
   */
  val loadingBinding: SelectableBinding?
  val carouselsBinding: CarouselBinding?
  val contactButton: MaterialButton
  val productTitle: TextView
  val backButtonBinding: ClickListenerBinding?
  val closeButtonBinding: ImageButtonBinding?
  val bannerContainer: FrameLayout
  val progressBar: ProgressBar
  val priceView: TextView
  val ratingValue: TextView
  val seeMoreButton: Button
  val wishlistButton: MaterialButton
  /**
   * The five callbacks carry click ids 1 to 5, which handleClick switches on. executeBindings
   * attaches them once, during a full bind.
   */
  val mainClickListener: ClickCallback
  val closeClickListener: ClickCallback
  val wishlistClickListener: ClickCallback
  val contactClickListener: ClickCallback
  val backClickListener: ClickCallback
  /**
   * Each mapped view is read from its slot and its tag cleared, and nested bindings are registered
   * with setContainedBinding. All of this must come before invalidateAll, which dereferences the
   * nested bindings with !!.
   */
  init{
    this.button.setTag(null)
    this.layout.setTag(null)
    loadingBinding = os[18] as SelectableBinding?
    this.loadingBinding?.let { setContainedBinding(it) }
    carouselsBinding = os[15] as CarouselBinding?
    this.carouselsBinding?.let { setContainedBinding(it) }
    contactButton = os[10] as MaterialButton
    this.contactButton.setTag(null)
    productTitle = os[11] as TextView
    this.productTitle.setTag(null)
    backButtonBinding = os[16] as ClickListenerBinding?
    this.backButtonBinding?.let { setContainedBinding(it) }
    closeButtonBinding = os[17] as ImageButtonBinding?
    this.closeButtonBinding?.let { setContainedBinding(it) }
    bannerContainer = os[13] as FrameLayout
    this.bannerContainer.setTag(null)
    progressBar = os[3] as ProgressBar
    this.progressBar.setTag(null)
    priceView = os[6] as TextView
    this.priceView.setTag(null)
    ratingValue = os[7] as TextView
    this.ratingValue.setTag(null)
    seeMoreButton = os[8] as Button
    this.seeMoreButton.setTag(null)
    wishlistButton = os[9] as MaterialButton
    this.wishlistButton.setTag(null)
    // includedBinding comes from the base class; registering it ties it to this binding like the
    // other includes.
    this.includedBinding?.let { setContainedBinding(it) }
    this.rootLayout.setTag(null)
    this.contentLayout.setTag(null)
    this.shareButton.setTag(null)
    this.titleView.setTag(null)
    // Associates the root view with this binding.
    setRootTag(view)
    // Ids match the wiring in executeBindings: 1 is button, 2 is wishlistButton, 3 is
    // contactButton, 4 is the back button binding and 5 is the close button binding.
    mainClickListener = ClickCallback(this, 1)
    closeClickListener = ClickCallback(this, 5)
    wishlistClickListener = ClickCallback(this, 2)
    contactClickListener = ClickCallback(this, 3)
    backClickListener = ClickCallback(this, 4)
    invalidateAll()
  }

  /**
   * Only variable id 16, the view model, is handled. Any other id returns false so the caller
   * knows the variable was not taken.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (16 == variableId) {
      setViewModel(variable as ProductDetailViewModel?)
      return true
    }
    return false
  }

  /**
   * Bit 0x1000 is part of every field mask in executeBindings (all are 0x3xxx), so a new view
   * model makes every field be read again. The notify and rebind request come after the lock is
   * released.
   */
  override fun setViewModel(viewModel: ProductDetailViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1000
    }
    notifyPropertyChanged(16)
    requestRebind()
  }

  /**
   * True if this mask has any bit set or any nested binding still has pending work. The own mask
   * is checked first under the lock.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
              if (dirtyFlags != 0L) {
            return true
        }
          }
    if (includedBinding.hasPendingBindings()) {
            return true
        }
    if (carouselsBinding!!.hasPendingBindings()) {
            return true
        }
    if (backButtonBinding!!.hasPendingBindings()) {
            return true
        }
    if (closeButtonBinding!!.hasPendingBindings()) {
            return true
        }
    if (loadingBinding!!.hasPendingBindings()) {
            return true
        }
    return false
  }

  /**
   * Overwrites the mask with 0x2000 rather than OR-ing. Every mask in executeBindings includes
   * 0x2000, so the next pass recomputes every field and also runs the one-time listener and
   * transition setup.
   */
  override fun invalidateAll() {
    synchronized(this) {
            dirtyFlags = 8192
    }
    includedBinding.invalidateAll()
    carouselsBinding!!.invalidateAll()
    backButtonBinding!!.invalidateAll()
    closeButtonBinding!!.invalidateAll()
    loadingBinding!!.invalidateAll()
    requestRebind()
  }

  /**
   * localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration in
   * executeBindings, for example 0 for message and 11 for quantity. Returning true tells the
   * caller a rebind is needed; unknown slots return false.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 ->       {
        return onChangeViewModelMessage(`object` as ObservableValue<*>?
            , fieldId)
      }
      1 ->       {
        return onChangeViewModelIsVariantSaving(`object` as ParcelableFlag?
            , fieldId)
      }
      2 ->       {
        return onChangeIncludedBinding(`object` as AbstractSearchBarBinding?
            , fieldId)
      }
      3 ->       {
        return onChangeViewModelNavigationEvents(`object` as LiveData<*>?
            , fieldId)
      }
      4 ->       {
        return onChangeViewModelIsLoading(`object` as ParcelableFlag?
            , fieldId)
      }
      5 ->       {
        return onChangeViewModelProductState(`object` as LiveData<*>?
            , fieldId)
      }
      6 ->       {
        return onChangeViewModelSnackbarEvents(`object` as ObservableValue<*>?
            , fieldId)
      }
      7 ->       {
        return onChangeViewModelDialogEvents(`object` as ObservableValue<*>?
            , fieldId)
      }
      8 ->       {
        return onChangeViewModelIsExpanded(`object` as ParcelableFlag?
            , fieldId)
      }
      9 ->       {
        return onChangeViewModelIsRefreshing(`object` as ParcelableFlag?
            , fieldId)
      }
      10 ->       {
        return onChangeViewModelLoadingState(`object` as ObservableValue<*>?
            , fieldId)
      }
      11 ->       {
        return onChangeViewModelQuantity(`object` as ObservableFloatValue?
            , fieldId)
      }
    }
    return false
  }

  /**
   * Only fieldId 0, a change of the whole observed object, marks the slot's bit; other property
   * ids are ignored. The same pattern holds below, with bit = 1 shl slot, e.g. slot 11 gives
   * 0x800.
   */
  private fun onChangeViewModelMessage(ViewModelMessage: ObservableValue<*>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 ->       {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelIsVariantSaving(ViewModelIsVariantSaving: ParcelableFlag?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 ->       {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  /**
   * Slot 2 sets 0x4, which the 0x3ffb guard in executeBindings excludes. A change here alone skips
   * every view-model read and only leads to the nested executeBindingsOn calls at the end.
   */
  private fun onChangeIncludedBinding(IncludedBinding: AbstractSearchBarBinding?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 ->       {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x4L
        }
        return true
      }
    }
    return false
  }

  /**
   * Slots 3 and 5 hold LiveData, registered with updateLiveDataRegistration, which uses the
   * lifecycle owner set through setLifecycleOwner.
   */
  private fun onChangeViewModelNavigationEvents(ViewModelNavigationEvents: LiveData<*>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 ->       {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x8L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelIsLoading(ViewModelIsLoading: ParcelableFlag?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 ->       {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x10L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelProductState(ViewModelProductState: LiveData<*>?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 ->       {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x20L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelSnackbarEvents(ViewModelSnackbarEvents: ObservableValue<*>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 ->       {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x40L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelDialogEvents(ViewModelDialogEvents: ObservableValue<*>?, fieldId:
      Int): Boolean {
    when (fieldId) {
      0 ->       {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x80L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelIsExpanded(ViewModelIsExpanded: ParcelableFlag?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 ->       {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x100L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelIsRefreshing(ViewModelIsRefreshing: ParcelableFlag?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 ->       {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x200L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelLoadingState(ViewModelLoadingState: ObservableValue<*>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 ->       {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x400L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelQuantity(ViewModelQuantity: ObservableFloatValue?, fieldId: Int): Boolean {
    when (fieldId) {
      0 ->       {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x800L
        }
        return true
      }
    }
    return false
  }

  /**
   * Copies and clears the mask under the lock. A change arriving during binding therefore sets
   * fresh bits for another pass instead of being wiped. The method first computes values for each
   * dirty group, then applies them to views.
   */
  override fun executeBindings() {
    var dirtyFlags = synchronized(this) {
      val dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
      dirtyFlags
    }
    val viewModel = this.viewModel
    // These defaults are what views receive when the view model or a field is null: null text,
    // false flags, and visibility 0 (VISIBLE).
    var viewModelNavigationEventsValue: OneShotEvent<NavigationTarget>? = null
    var viewModelLoadingBindingRootVisibility: Int = 0
    var viewModelOnSurfaceColorWishlistButton: Int = 0
    var viewModelProductStateOldPrice: Float? = null
    var viewModelOnSurfaceColorButton: Int = 0
    var viewModelSeeMoreButtonOnClickListener: SeeMoreClickListener? = null
    var viewModelIsVariantSaving: Boolean = false
    var viewModelWishlistButtonText: String? = null
    var viewModelShareButtonOnClickListener: ShareClickListener? = null
    var viewModelWishlistButtonIconDrawable: Drawable? = null
    var viewModelMessage: String? = null
    var viewModelCarouselsBindingHeaderModel: CardCarouselFeedItemSpec? = null
    var viewModelBackButtonBindingRootVisibility: Int = 0
    var viewModelShareButtonVisibility: Int = 0
    var viewModelProductStateCurrentPrice: Float? = null
    var viewModelSnackbarEvents: OneShotEvent<*>? = null
    var viewModelQuantity: Float = 0.0f
    var viewModelCarouselsBindingCardModel: CarouselsItem? = null
    var viewModelCarouselsBindingItemState: FeedItemClickHandler? = null
    var viewModelProductStateDescription: String? = null
    var viewModelSeeMoreButtonEnabled: Boolean = false
    var viewModelProgressBarVisibility: Int = 0
    var viewModelDialogEvents: OneShotEvent<*>? = null
    var viewModelProductStateTitle: String? = null

    // 0x3ffb covers every field bit plus 0x1000 and 0x2000, leaving out only the included-binding
    // bit 0x4.
    if ((dirtyFlags and 0x3ffbL) != 0L) {
      // Plain, non-observable properties (params, navigationHelper, headerModel) are read only
      // when the view model is replaced or everything is invalidated, because nothing registers
      // for their changes.
      if ((dirtyFlags and 0x3000L) != 0L) {
        val viewModelParams = viewModel?.params
        if (viewModel != null) {
          viewModelCarouselsBindingItemState = viewModel.navigationHelper
          viewModelSeeMoreButtonOnClickListener = this.seeMoreListener
          if (viewModelSeeMoreButtonOnClickListener == null) {
            viewModelSeeMoreButtonOnClickListener = SeeMoreClickListener()
            this.seeMoreListener = viewModelSeeMoreButtonOnClickListener
          }
          viewModelSeeMoreButtonOnClickListener.viewModel = viewModel
          viewModelShareButtonOnClickListener = this.shareListener
          if (viewModelShareButtonOnClickListener == null) {
            viewModelShareButtonOnClickListener = ShareClickListener()
            this.shareListener = viewModelShareButtonOnClickListener
          }
          viewModelShareButtonOnClickListener.viewModel = viewModel
          viewModelCarouselsBindingHeaderModel = viewModel.headerModel
        }
        var viewModelParamsHasVariants = false
        if (viewModelParams != null) {
          viewModelParamsHasVariants = viewModelParams.hasVariants
        }
        // Example: hasVariants true gives back-button visibility 0 (VISIBLE); false or null params
        // gives 8 (GONE). The extra high bit is OR'd only into the local copy.
        dirtyFlags = dirtyFlags or (if (viewModelParamsHasVariants) 131072L else 65536L)
        viewModelBackButtonBindingRootVisibility = if (viewModelParamsHasVariants) 0 else 8
      }
      // updateRegistration(0, ...) moves the observer at slot 0 to the current message field. When
      // the view model is null it passes null, so nothing is observed at that slot.
      if ((dirtyFlags and 0x3001L) != 0L) {
        val viewModelMessageField = viewModel?.message
        updateRegistration(0, viewModelMessageField)
        if (viewModelMessageField != null) {
          viewModelMessage = viewModelMessageField.value as String?
        }
      }
      // One flag selects four values together: the button tint color, the wishlist tint color, the
      // wishlist icon and the wishlist text, each taken from a fixed resource id.
      if ((dirtyFlags and 0x3002L) != 0L) {
        val viewModelIsVariantSavingFlag = viewModel?.isVariantSaving
        updateRegistration(1, viewModelIsVariantSavingFlag)
        if (viewModelIsVariantSavingFlag != null) {
          viewModelIsVariantSaving = viewModelIsVariantSavingFlag.enabled
        }
        dirtyFlags = dirtyFlags or (if (viewModelIsVariantSaving) 572555264L else 286277632L)
        if (viewModelIsVariantSaving) {
          viewModelOnSurfaceColorButton = ViewDataBinding.getColorFromResource(this.button, 2131099841)
        }
        else {
          viewModelOnSurfaceColorButton = ViewDataBinding.getColorFromResource(this.button, 2131099777)
        }
        if (viewModelIsVariantSaving) {
          viewModelOnSurfaceColorWishlistButton = ViewDataBinding.getColorFromResource(this.wishlistButton, 2131100516)
        }
        else {
          viewModelOnSurfaceColorWishlistButton = ViewDataBinding.getColorFromResource(this.wishlistButton, 2131099777)
        }
        if (viewModelIsVariantSaving) {
          viewModelWishlistButtonIconDrawable = ViewDataBinding.getDrawableFromResource(this.wishlistButton, 2131230932)
        }
        else {
          viewModelWishlistButtonIconDrawable = ViewDataBinding.getDrawableFromResource(this.wishlistButton, 2131230931)
        }
        if (viewModelIsVariantSaving) {
          viewModelWishlistButtonText = this.wishlistButton.resources.getString(2132017340)
        }
        else {
          viewModelWishlistButtonText = this.wishlistButton.resources.getString(2132017335)
        }
      }
      // Only the current event value is captured here; it is handed to navigateFromView near the
      // end of the apply phase.
      if ((dirtyFlags and 0x3008L) != 0L) {
        val viewModelNavigationEvents = viewModel?.navigationEvents
        updateLiveDataRegistration(3, viewModelNavigationEvents)
        if (viewModelNavigationEvents != null) {
          viewModelNavigationEventsValue = viewModelNavigationEvents.value
        }
      }
      // Example: isLoading enabled gives the loading root visibility 0; disabled or missing gives
      // 8.
      if ((dirtyFlags and 0x3010L) != 0L) {
        val viewModelIsLoading = viewModel?.isLoading
        updateRegistration(4, viewModelIsLoading)
        var viewModelIsLoadingEnabled = false
        if (viewModelIsLoading != null) {
          viewModelIsLoadingEnabled = viewModelIsLoading.enabled
        }
        dirtyFlags = dirtyFlags or (if (viewModelIsLoadingEnabled) 524288L else 262144L)
        viewModelLoadingBindingRootVisibility = if (viewModelIsLoadingEnabled) 0 else 8
      }
      // When the LiveData or its value is null, all four product fields stay null, so the title,
      // description and price views are bound with nulls.
      if ((dirtyFlags and 0x3020L) != 0L) {
        val viewModelProductState = viewModel?.productState
        updateLiveDataRegistration(5, viewModelProductState)
        val viewModelProductStateValue = viewModelProductState?.value
        if (viewModelProductStateValue != null) {
          viewModelProductStateDescription = viewModelProductStateValue.description
          viewModelProductStateOldPrice = viewModelProductStateValue.oldPrice
          viewModelProductStateCurrentPrice = viewModelProductStateValue.currentPrice
          viewModelProductStateTitle = viewModelProductStateValue.title
        }
      }
      if ((dirtyFlags and 0x3040L) != 0L) {
        val viewModelSnackbarEventsField = viewModel?.snackbarEvents
        updateRegistration(6, viewModelSnackbarEventsField)
        if (viewModelSnackbarEventsField != null) {
          viewModelSnackbarEvents = viewModelSnackbarEventsField.value as OneShotEvent<*>?
        }
      }
      if ((dirtyFlags and 0x3080L) != 0L) {
        val viewModelDialogEventsField = viewModel?.dialogEvents
        updateRegistration(7, viewModelDialogEventsField)
        if (viewModelDialogEventsField != null) {
          viewModelDialogEvents = viewModelDialogEventsField.value as OneShotEvent<*>?
        }
      }
      // The two visibilities are inverse. While expanded, the progress bar shows (0) and the share
      // button is gone (8), and the reverse when not expanded.
      if ((dirtyFlags and 0x3100L) != 0L) {
        val viewModelIsExpanded = viewModel?.isExpanded
        updateRegistration(8, viewModelIsExpanded)
        var viewModelIsExpandedEnabled = false
        if (viewModelIsExpanded != null) {
          viewModelIsExpandedEnabled = viewModelIsExpanded.enabled
        }
        viewModelShareButtonVisibility = if (viewModelIsExpandedEnabled) 8 else 0
        viewModelProgressBarVisibility = if (viewModelIsExpandedEnabled) 0 else 8
        dirtyFlags = dirtyFlags or (if (viewModelIsExpandedEnabled) 142606336L else 71303168L)
      }
      // The see-more button is enabled only while isRefreshing reports enabled; a missing field
      // leaves it disabled.
      if ((dirtyFlags and 0x3200L) != 0L) {
        val viewModelIsRefreshing = viewModel?.isRefreshing
        updateRegistration(9, viewModelIsRefreshing)
        if (viewModelIsRefreshing != null) {
          viewModelSeeMoreButtonEnabled = viewModelIsRefreshing.enabled
        }
      }
      // The loading state's value is cast to CarouselsItem and later passed to the carousels
      // binding as its card model.
      if ((dirtyFlags and 0x3400L) != 0L) {
        val viewModelLoadingState = viewModel?.loadingState
        updateRegistration(10, viewModelLoadingState)
        if (viewModelLoadingState != null) {
          viewModelCarouselsBindingCardModel = viewModelLoadingState.value as CarouselsItem?
        }
      }
      // A missing quantity field leaves 0.0f, which the apply step below treats as "hide".
      if ((dirtyFlags and 0x3800L) != 0L) {
        val viewModelQuantityField = viewModel?.quantity
        updateRegistration(11, viewModelQuantityField)
        if (viewModelQuantityField != null) {
          viewModelQuantity = viewModelQuantityField.value
        }
      }
    }
    // Runs only on a full invalidate (0x2000), not on setViewModel alone. The fixed click
    // callbacks are attached once, and the transition name is set only on SDK 21 and above.
    if ((dirtyFlags and 0x2000L) != 0L) {
      this.button.setOnClickListener(mainClickListener)
      this.contactButton.setOnClickListener(contactClickListener)
      this.backButtonBinding!!.setListener(backClickListener)
      this.closeButtonBinding!!.setListener(closeClickListener)
      this.wishlistButton.setOnClickListener(wishlistClickListener)
      if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
        this.rootLayout.setTransitionName("card_layout")
      }
    }
    // Applies the four variant-saving values computed above; the image tint is also limited to SDK
    // 21 and above.
    if ((dirtyFlags and 0x3002L) != 0L) {
      if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
        this.button.setImageTintList(ColorStateList.valueOf(viewModelOnSurfaceColorButton))
      }
      this.button.isSelected = viewModelIsVariantSaving
      this.wishlistButton.icon = viewModelWishlistButtonIconDrawable
      this.wishlistButton.iconTint = ColorStateList.valueOf(viewModelOnSurfaceColorWishlistButton)
      TextBinder.setText(this.wishlistButton, viewModelWishlistButtonText)
    }
    if ((dirtyFlags and 0x3010L) != 0L) {
      this.loadingBinding!!.root.visibility = viewModelLoadingBindingRootVisibility
    }
    // Pushes the plain view-model properties into the carousels and back-button bindings and
    // attaches the cached see-more and share listeners.
    if ((dirtyFlags and 0x3000L) != 0L) {
      this.carouselsBinding!!.setItemState(viewModelCarouselsBindingItemState)
      this.carouselsBinding.setHeaderModel(viewModelCarouselsBindingHeaderModel)
      this.backButtonBinding!!.root.visibility = viewModelBackButtonBindingRootVisibility
      this.seeMoreButton.setOnClickListener(viewModelSeeMoreButtonOnClickListener)
      this.shareButton.setOnClickListener(viewModelShareButtonOnClickListener)
    }
    if ((dirtyFlags and 0x3400L) != 0L) {
      this.carouselsBinding!!.setCardModel(viewModelCarouselsBindingCardModel)
    }
    // Description goes to productTitle as HTML and the title goes to titleView. PriceTextBinder
    // receives both prices, either of which may be null.
    if ((dirtyFlags and 0x3020L) != 0L) {
      this.productTitle.setHtmlText(viewModelProductStateDescription)
      PriceTextBinder.bindPrices(this.priceView, viewModelProductStateOldPrice, viewModelProductStateCurrentPrice)
      TextBinder.setText(this.titleView, viewModelProductStateTitle)
    }
    if ((dirtyFlags and 0x3080L) != 0L) {
      // The dialog event value is cast to OneShotEvent<Banner> for bindBanner.
      this.bannerContainer.bindBanner(viewModelDialogEvents as OneShotEvent<Banner>?)
    }
    if ((dirtyFlags and 0x3100L) != 0L) {
      this.progressBar.visibility = viewModelProgressBarVisibility
      this.shareButton.visibility = viewModelShareButtonVisibility
    }
    if ((dirtyFlags and 0x3800L) != 0L) {
      // Shows the quantity formatted with the resource pattern, or hides the view when it is not positive
      val textView = this.ratingValue
      val quantity: Float = viewModelQuantity
      // Example: quantity 0 or any negative value hides ratingValue and clears its text; 4.5 shows
      // it, formatted with the pattern loaded from the string resource.
      if (viewModelQuantity > 0.0) {
        textView.visibility = 0
        textView.text = DecimalFormat(textView.context.getString(2132017342)).format(quantity)
      }
      else {
        textView.visibility = 8
        textView.text = null
      }
    }
    if ((dirtyFlags and 0x3200L) != 0L) {
      this.seeMoreButton.isEnabled = viewModelSeeMoreButtonEnabled
    }
    // The view model's message becomes the see-more button text.
    if ((dirtyFlags and 0x3001L) != 0L) {
      TextBinder.setText(this.seeMoreButton, viewModelMessage)
    }
    // Snackbar and navigation events are handled after all view state has been written for this
    // pass.
    if ((dirtyFlags and 0x3040L) != 0L) {
      showSnackbar(this.rootLayout, viewModelSnackbarEvents)
    }
    if ((dirtyFlags and 0x3008L) != 0L) {
      navigateFromView(this.rootLayout, viewModelNavigationEventsValue)
    }
    // Nested bindings run after this binding has pushed their inputs (item state, header and card
    // model), so they bind the new values in the same pass.
    includedBinding?.let { executeBindingsOn(it) }
    executeBindingsOn(carouselsBinding!!)
    executeBindingsOn(backButtonBinding!!)
    executeBindingsOn(closeButtonBinding!!)
    executeBindingsOn(loadingBinding!!)
  }

  /**
   * Forwards the owner to every nested binding so their LiveData registrations follow the same
   * lifecycle.
   */
  override fun setLifecycleOwner (lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    includedBinding.setLifecycleOwner(lifecycleOwner)
    carouselsBinding!!.setLifecycleOwner(lifecycleOwner)
    backButtonBinding!!.setLifecycleOwner(lifecycleOwner)
    closeButtonBinding!!.setLifecycleOwner(lifecycleOwner)
    loadingBinding!!.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Dispatches on the ids assigned in init. Every branch does nothing when no view model is set.
   */
  override fun handleClick(view: View, clickId: Int) {
    when(clickId) {

      // Ids 1 (button) and 2 (wishlistButton) both call onWishlistToggled.
      1 -> {
        var viewModel1 = viewModel
        
        if (viewModel1 != null) {
          viewModel1.onWishlistToggled()
        }
      }


      // Close: navigates to params.productUri with pop-to-root options when it is non-null,
      // otherwise posts EmptyMediaItem.
      5 -> {
        var viewModel1 = viewModel
        
        if (viewModel1 != null) {
          val productUri = viewModel1.params.productUri
          val target: NavigationTarget
          if (productUri != null) {
            target = NavigationTarget.NavigateWithOptions(productUri, PopUpToRootOptionsRef())
          } else {
            target = NavigationTarget.EmptyMediaItem
          }
          viewModel1.navigationEvents.setValue(OneShotEvent(target))
        }
      }
      2 -> {
        var viewModel1 = viewModel
        
        if (viewModel1 != null) {
          viewModel1.onWishlistToggled()
        }
      }

      // Contact: builds a ConversationDestination from the current product state and posts it as a
      // CartNavigation event.
      3 -> {
        var viewModel1 = viewModel
        
        if (viewModel1 != null) {
          val navigationEvents = viewModel1.navigationEvents
          val productState = viewModel1.productState
          val title = productState.value?.title
          val link = productState.value?.link
          // The image is the first path from imageLinks. If the state, the list or that path is
          // null, params.defaultCategory is used.
          val imageLink = productState.value?.imageLinks?.let { CollectionUtils2.firstPath(it) }
              ?: viewModel1.params.defaultCategory
          val destination = ConversationDestination("", title, link, imageLink, "I am interested in this product", false, null, 0x40)
          navigationEvents.setValue(OneShotEvent(NavigationTarget.CartNavigation(destination)))
        }
      }
      // Back: posts EmptyMediaItem to navigationEvents.
      4 -> {
        var viewModel1 = viewModel
        
        if (viewModel1 != null) {
          viewModel1.navigationEvents.setValue(OneShotEvent(NavigationTarget.EmptyMediaItem))
        }
      }
    }
  }

  /**
   * Opens the product link in a URL destination. viewModel is assigned in executeBindings before
   * the listener is attached.
   */
  class SeeMoreClickListener : View.OnClickListener {

    lateinit var viewModel: ProductDetailViewModel

    override fun onClick(view: View) {
      val viewModel = this.viewModel
      val productStateValue = viewModel.productState.value
      // Appends a fixed tracking query ending with the product id to the link. For example, link L
      // and id 7 yield L followed by that query and 7. A null state or link yields null.
      val navigateToProductLinkValueLet = productStateValue?.link?.let { StringBuilder().append(it).append("?utm_source=ExampleRewards&utm_medium=AppProductSeeMore&utm_campaign=Rewards&utm_product_id=").append(productStateValue.id).toString() }
      // With no link to open, the view model's error snackbar is shown instead.
      if ((navigateToProductLinkValueLet == null)) {
        viewModel.showSnackbarError()
      } else {
        viewModel.navigationEvents.setValue(OneShotEvent(NavigationTarget.CartNavigation(UrlFragmentArgs(navigateToProductLinkValueLet))))
      }

    }
  }

  /**
   * Shares the current product: it records an analytics event, sets isExpanded, and starts
   * fetchUseCase with a ShareResultHandler2 bound to the view model.
   */
  class ShareClickListener : View.OnClickListener {

    lateinit var viewModel: ProductDetailViewModel

    override fun onClick(view: View) {
      val viewModel = this.viewModel
      val productStateValue = viewModel.productState.value
      if (productStateValue != null) {
        val pairs = arrayOf(Pair("screenName", "commerce_detail"),  Pair("productSKU", productStateValue.id),  Pair("share", "unknown"))
        Analytics.trackEvent(AnalyticsEvent.ShareEvent("product_share", mapOf(*pairs)))
        // Setting isExpanded triggers slot 8 in executeBindings, which shows the progress bar and
        // hides the share button while the fetch runs.
        viewModel.isExpanded.setEnabled(true)
        viewModel.fetchUseCase.execute(productStateValue, ShareResultHandler2(viewModel))
        return
      }
      // Reached only when the product state has no value: nothing is tracked or fetched, and an
      // error snackbar is shown.
      viewModel.showSnackbarError()
    }
  }

  /**
   * Static mapping tables shared by every instance and used by the public constructor.
   */
  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts
    val sViewsWithIds: SparseIntArray
    init {
      // Slots 0, 1 and 12 are parents of includes. Each setIncludes call names the layouts, the
      // slots their bindings occupy (14 to 18) and their layout resources.
      sIncludes = ViewDataBinding.IncludedLayouts(37)
      sIncludes.setIncludes(0, arrayOf<String>("layout_loading"), intArrayOf(18), intArrayOf(R.layout.layout_loading))
      sIncludes.setIncludes(1, arrayOf<String>("layout_quick_chat", "layout_carousels"), intArrayOf(14, 15), intArrayOf(R.layout.layout_quick_chat, R.layout.layout_carousels))
      sIncludes.setIncludes(12, arrayOf<String>("layout_back_button", "layout_close_button"), intArrayOf(16, 17), intArrayOf(R.layout.layout_back_button, R.layout.layout_close_button))
      // Maps view ids to slots 19 to 36 so mapBindings can place views found by id.
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.toolbar, 19)
      sViewsWithIds.put(R.id.scrollView, 20)
      sViewsWithIds.put(R.id.tabLayout, 21)
      sViewsWithIds.put(R.id.variantPagerView, 22)
      sViewsWithIds.put(R.id.priceContainer, 23)
      sViewsWithIds.put(R.id.categoryView, 24)
      sViewsWithIds.put(R.id.textView21, 25)
      sViewsWithIds.put(R.id.textView6, 26)
      sViewsWithIds.put(R.id.textView3, 27)
      sViewsWithIds.put(R.id.textView2, 28)
      sViewsWithIds.put(R.id.ratingsContainer, 29)
      sViewsWithIds.put(R.id.textView14, 30)
      sViewsWithIds.put(R.id.textView13, 31)
      sViewsWithIds.put(R.id.textView4, 32)
      sViewsWithIds.put(R.id.textView7, 33)
      sViewsWithIds.put(R.id.imageView12, 34)
      sViewsWithIds.put(R.id.carousels, 35)
      sViewsWithIds.put(R.id.viewCarouselButton, 36)
    }
  }
}
