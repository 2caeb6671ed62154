/*
 * Connects a reward detail screen to a RewardDetailViewModel2 and an optional
 * CardCarouselFeedItemSpec, and sends view clicks back to the view model. Each observed view model
 * field and LiveData is registered under a local id from 0 to 19. onFieldChange turns a change in
 * that field into one dirty bit. Bit 20 marks a new formData, bit 21 a new view model, and bit 22
 * a full rebind. executeBindings takes a snapshot of these bits, reads only the sources whose bits
 * are set, and pushes values to the views guarded by the same masks. After that, the four included
 * bindings are rebound.
 */
package app.databinding2

import android.content.res.ColorStateList
import android.os.Build
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.textfield.TextInputLayout
import java.text.DecimalFormat
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.binding.bindBanner
import app.binding.Banner as BannerMessage
import app.binding.bindDropdownList
import app.binding.IntSelectionCallback as DropdownSelectionListener
import app.binding.ImageLoader as ImageBindings
import app.binding.LinkClickableSpan
import app.binding.navigateFromView
import app.binding.showSnackbar
import app.binding.setInvalidState
import app.feed.helpers.SelectContentTracker as CarouselsController
import app.catalog.RewardDetailItem
import app.commerce.FavoriteToggleController
import textbindings.TextBinder
import app.ui.OneShotEvent
import app.feed4.CarouselsItem as CarouselsState
import app.feed.spec.CardCarouselFeedItemSpec
import app.generated.callback.OnClickListener
import app.ui.NavigationTarget as NavigationCommand
import app.binding.StringCallback as LinkOpener
import app.rewards.RewardDetailViewModel2
import app.rewards.ShareResultObserver
import app.ui.binding2.ClickListenerBinding
import app.ui.binding2.ImageButtonBinding
import app.ui.binding2.SelectableBinding

/**
 * The views in fixed slots of the mapped array are cast into the base class's named fields.
 * Implementing OnClickListener.Listener lets the four OnClickListener instances created in init
 * report to onListenerClick, each with its own callback id.
 */
class RewardDetailBinding private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View, bindings: Array<out Any?>) : FormBinding(
    bindingComponent,
    view,
    bindings[13] as AutoCompleteTextView,
    bindings[27] as TextView,
    bindings[7] as ImageButton,
    bindings[20] as ConstraintLayout,
    bindings[3] as ProgressBar,
    bindings[17] as AutoCompleteTextView,
    bindings[0] as CoordinatorLayout,
    bindings[1] as LinearLayout,
    bindings[15] as AutoCompleteTextView,
    bindings[8] as TextView
), OnClickListener.Listener {
    /**
     * Holds one reusable share listener. executeBindings creates it on first use and then only
     * swaps its view model, so the share button keeps the same listener object across rebinds.
     */
    var currentIndexHolder: ShareClickListener? = null
    /**
     * Starts with every bit set, but init calls invalidateAll before any rebind, and that replaces
     * the value with the full-rebind bit alone.
     */
    var dirtyFlags = -1L

    /**
     * Two-way link for the terms checkbox: when its checked state changes, the new value is
     * written into termsFlag. Because termsFlag is observed under local id 1, the write marks bit
     * 2, and the next pass refreshes the checkbox and the redeem button.
     */
    val backClickListener = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            // The checkbox itself is read rather than any cached value, so the flag always matches
            // what the user sees.
            val isChecked = mboundView14.isChecked

            viewModel?.termsFlag?.set(isChecked)
        }
    }
    /**
     * The included loading layout from slot 25. Its root visibility follows isLoading, and its
     * setIndex receives the background colour chosen from whether an item is present.
     */
    val selectableBinding: SelectableBinding
    /**
     * The cast is nullable, so every use of the carousel include goes through a safe call. When
     * the slot is empty, the carousel header, card and state updates are skipped.
     */
    val carouselsView: CarouselBinding?
    val descriptionText: TextView

    val mboundView1: LinearLayout
    val mboundView10: TextInputLayout

    val mboundView12: TextInputLayout

    val mboundView13: TextInputLayout
    val mboundView14: CheckBox

    val mboundView15: Button

    val mboundView16: ImageView

    /**
     * The included back button layout from slot 23. It receives callback 3, and its root
     * visibility follows args.showBackButton.
     */
    val mboundView17: ClickListenerBinding
    /**
     * The included close button layout from slot 24. It receives callback 4.
     */
    val mboundView18: ImageButtonBinding

    val mboundView20: FrameLayout

    val mboundView3: TextView

    val mboundView4: ImageButton

    val mboundView5: ProgressBar

    val mboundView6: TextView

    /**
     * Callback ids 1 to 4 come from init and select the branch in onListenerClick. 1 is the
     * favorite button, 2 is the redeem button, 3 is the back include, and 4 is the close include.
     */
    val mcallback12: OnClickListener
    val mcallback10: OnClickListener
    val mcallback11: OnClickListener
    val mcallback9: OnClickListener

    /**
     * Maps the layout's views into a 28-slot array, using sIncludes for included layouts and
     * sViewsWithIds for plain id lookups. The result is passed to the primary constructor, which
     * reads fixed slots from it.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) : this(bindingComponent, view, androidx.databinding.BindingAccess.mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds))

    /**
     * Share button listener. executeBindings attaches it only when a view model is present and
     * sets viewModel first, so the non-null assertion in onClick holds for clicks that reach it
     * through this binding.
     */
    class ShareClickListener : View.OnClickListener {
        var viewModel: RewardDetailViewModel2? = null

        override fun onClick(view: View) {
            val viewModel = viewModel!!
            // If the reward has not loaded yet, the click triggers loadRewardItem instead of a
            // share.
            val item = viewModel.rewardItem.getValue()
            if (item != null) {
                val id = item.id
                val event = AnalyticsEvent.ShareEvent("reward_share", mapOf("screenName" to "reward_detail", "rewardID" to id, "share" to "unknown"))
                Analytics.track(event)
                // isSharing is observed under local id 9. Setting it before the share starts hides
                // the share button and shows the share progress bar on the next rebind.
                viewModel.isSharing.set(true)
                viewModel.shareRewardUseCase.execute(item, ShareResultObserver(viewModel))
                return
            }
            viewModel.loadRewardItem()
        }
    }

    /**
     * Runs after the constructor has cast the slots. It clears the tags used during view mapping,
     * registers the four included bindings so their rebinds and pending checks go through this
     * binding, creates the click callbacks, and finally calls invalidateAll to schedule the first
     * full pass.
     */
    init {
        this.colorDropdown.setTag(null)
        this.favoriteButton.setTag(null)
        this.toolbarLayout.setTag(null)
        this.selectableBinding = bindings[25] as SelectableBinding
        setContainedBinding(this.selectableBinding)
        this.carouselsView = bindings[22] as CarouselBinding?
        this.carouselsView?.let { setContainedBinding(it) }
        this.descriptionText = bindings[10] as TextView
        this.descriptionText.setTag(null)
        this.mboundView1 = bindings[11] as LinearLayout
        this.mboundView1.setTag(null)
        this.mboundView10 = bindings[12] as TextInputLayout
        this.mboundView10.setTag(null)
        this.mboundView12 = bindings[14] as TextInputLayout
        this.mboundView12.setTag(null)
        this.mboundView13 = bindings[16] as TextInputLayout
        this.mboundView13.setTag(null)
        this.mboundView14 = bindings[18] as CheckBox
        this.mboundView14.setTag(null)
        this.mboundView15 = bindings[19] as Button
        this.mboundView15.setTag(null)
        this.mboundView16 = bindings[2] as ImageView
        this.mboundView16.setTag(null)
        this.mboundView17 = bindings[23] as ClickListenerBinding
        setContainedBinding(this.mboundView17)
        this.mboundView18 = bindings[24] as ImageButtonBinding
        setContainedBinding(this.mboundView18)
        this.mboundView20 = bindings[21] as FrameLayout
        this.mboundView20.setTag(null)
        this.mboundView3 = bindings[4] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[5] as ImageButton
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[6] as ProgressBar
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[9] as TextView
        this.mboundView6.setTag(null)
        this.pointsProgress.setTag(null)
        this.quantityDropdown.setTag(null)
        this.cardLayout.setTag(null)
        this.carouselsContainer.setTag(null)
        this.sizeDropdown.setTag(null)
        this.titleText.setTag(null)
        // The root tag must be set before rebinding, so the binding can be found from its root
        // view later.
        setRootTag(view)
        this.mcallback12 = OnClickListener(this, 4)
        this.mcallback10 = OnClickListener(this, 2)
        this.mcallback11 = OnClickListener(this, 3)
        this.mcallback9 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Binding variable id 13 routes to setFormData and id 16 routes to setFormViewModel. Any other
     * id returns false, so the caller can tell the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var variableSet = true

        if (13 == variableId) {
            variableSet = true
            setFormData(variableValue as CardCarouselFeedItemSpec?)
        } else {
            if (16 != variableId) {
                variableSet = false
            } else {
                variableSet = true
                setFormViewModel(variableValue as RewardDetailViewModel2?)
            }
        }

        return variableSet
    }

    /**
     * Marks only bit 20. The one mask that contains it is 0x500000, so a new formData updates just
     * the carousel header model and leaves every view model read untouched.
     */
    override fun setFormData(formData: CardCarouselFeedItemSpec?) {
        this.formData = formData
        synchronized (this) {
            this.dirtyFlags = dirtyFlags or 1048576L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    /**
     * Marks bit 21. Every view-model mask has the form 0x6xxxxx and includes this bit, so swapping
     * the view model reruns every view-model block in the next executeBindings pass.
     */
    override fun setFormViewModel(formViewModel: RewardDetailViewModel2?) {
        this.viewModel = formViewModel
        synchronized (this) {
            this.dirtyFlags = dirtyFlags or 2097152L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }


    /**
     * Routes the four click callbacks to view model actions. Each branch does nothing when no view
     * model is set; branch 2 returns early instead.
     */
    override fun onListenerClick(view: View?, callbackId: Int) {
        var ok = false

        when (callbackId) {
            // Favorite: this needs both a view model and a loaded item. The analytics event is
            // built here and handed to the toggle with the item id, rather than tracked directly.
            1 -> viewModel?.let { vm ->
                val source = vm.rewardItem.getValue()

                source?.let {
                    val event = AnalyticsEvent.ToggleEvent("reward_favorite", mapOf("screenName" to "reward_detail", "rewardID" to it.id))

                    FavoriteToggleController.toggleFavorite(vm.favoriteController, it.id, event)
                }
            }

            else -> when (callbackId) {
                // Redeem flow. If no item is loaded, it is reloaded. If the balance is below the
                // cost, a navigation event with a fixed action id is posted. Without variants, the
                // flow goes straight to the cart. With variants, both a colour and a size must be
                // chosen first.
                2 -> {
                    val vm = viewModel ?: return
                    val item = vm.rewardItem.getValue()

                    if (item == null) {
                        vm.loadRewardItem()
                    } else {
                        val userLocation = vm.rewardRepository
                        val points = userLocation.points
                        val numberOfPoints = item.numberOfPoints

                        // Equal points is enough. For example, 500 points against a cost of 500
                        // passes, while 499 posts the navigation event below.
                        ok = points >= numberOfPoints

                        if (!ok) {
                            vm.navigationEvent.setValue(OneShotEvent(NavigationCommand.CartNavigation(androidx.navigation.ActionOnlyNavDirections(2131362124))))
                        } else {
                            val bool = vm.hasVariants.get()

                            if (!bool) {
                                vm.navigateToCart(item, null)
                            } else {
                                val color = vm.selectedColor.get()
                                // A blank or null selection counts as missing. The missing flags
                                // are observed fields, so setting them also marks the matching
                                // input as invalid on the next rebind.
                                var flag = color.isNullOrBlank()

                                vm.isColorMissing.set(flag)

                                val size = vm.selectedSize.get()
                                flag = size.isNullOrBlank()

                                vm.isSizeMissing.set(flag)

                                // Reads back the two flags just written. If either is true, the
                                // click stops here and leaves the invalid-state display to the
                                // rebind.
                                if (!vm.isColorMissing.get() && !vm.isSizeMissing.get()) {
                                    val inStockVariants = vm.inStockVariants
                                    val colorString = vm.selectedColor.get()
                                    val sizeString = vm.selectedSize.get()
                                    // Only in-stock variants whose colour and size both equal the
                                    // selection qualify. When several match, the first one in list
                                    // order goes to the cart.
                                    val variants = inStockVariants.filter {
                                        (it.color == colorString) && (it.size == sizeString)
                                    }
                                    // No in-stock variant matches the selection, so the item is
                                    // reloaded instead of navigating.
                                    if (variants.isEmpty()) {
                                        vm.loadRewardItem()
                                    } else {
                                        vm.navigateToCart(item, variants.first())
                                    }
                                }
                            }
                        }
                    }
                }

                else -> when (callbackId) {
                    3 -> viewModel?.let {
                        it.navigationEvent.setValue(OneShotEvent(NavigationCommand.EmptyMediaItem))
                    }

                    4 -> viewModel?.postDeepLinkNavigation()
                }
            }
        }
    }

    /**
     * Applies pending changes to the views. Each source is read only when a mask covering its own
     * bit, bit 21 or bit 22 matches. The values are then pushed in a second run of mask checks,
     * and the included bindings are rebound last. Both runs use the same masks, so every view set
     * in the second run was read in the first.
     */
    override fun executeBindings() {
        var dirty = 0L
        // Takes the flags and clears them under the lock. A change arriving during the rest of
        // this pass sets fresh bits and is applied in a later pass instead of being lost.
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val formData = this.formData
        val viewModel = this.viewModel
        var colorsNotEmpty = false
        var hasVariants = false
        var favoriteTint = 0
        var points = 0
        var description: String? = null
        var termsRequired = false
        var quantitySelectionListener: DropdownSelectionListener? = null
        var checkBoxVisibility = 0
        var title: String? = null
        var shareButtonVisibility = 0
        var sizeSelectionListener: DropdownSelectionListener? = null
        var navigationEvent: OneShotEvent<NavigationCommand>? = null
        var snackbarEvent: OneShotEvent<*>? = null
        var shareProgressVisibility = 0
        var variantsVisibility = 0
        var bannerEvent: OneShotEvent<BannerMessage>? = null
        var colors: List<*>? = null
        var numberOfPoints = 0
        var imageUrl: String? = null
        var sizesNotEmpty = false
        var loadingVisibility = 0
        var selectedColor: String? = null
        var carouselsState: CarouselsState? = null
        var quantityText: String? = null
        var backgroundColor = 0
        var colorMissing = false
        var colorSelectionListener: DropdownSelectionListener? = null
        var linkOpener: LinkOpener? = null
        var carousels: CarouselsController? = null
        var sizes: List<*>? = null
        var isFavorite = false
        var termsUrl: String? = null
        var selectedSize: String? = null
        var shareListener: ShareClickListener? = null
        var sizeMissing = false
        var quantitiesField: androidx.databinding.ObservableField<*>? = null
        var backButtonVisibility = 0
        var quantities: List<*>? = null
        var termsAccepted = false
        var item: RewardDetailItem? = null

        // 0x6fffff covers bits 0 to 19, 21 and 22 but not bit 20. A formData-only change therefore
        // skips all view model reads.
        if ((dirty and 0x6fffffL) != 0L) {
            // updateRegistration ties the colours field to local id 8. A later change there marks
            // bit 256 through onFieldChange, so only this block and its matching view block run
            // again.
            if ((dirty and 0x600100L) != 0L) {
                colorSelectionListener = viewModel?.onColorSelected
                val colorsField = viewModel?.colors
                updateRegistration(8, colorsField)
                colors = colorsField?.get() as List<*>?
                colorsNotEmpty = (colors?.size ?: 0) != 0
            }
            if ((dirty and 0x600001L) != 0L) {
                quantitiesField = viewModel?.quantities
                quantitySelectionListener = viewModel?.onQuantitySelected
                updateRegistration(0, quantitiesField)
                quantities = quantitiesField?.get() as List<*>?
            }
            // Terms flag, item, balance and terms requirement are read together, because the
            // redeem button's enabled state and label depend on all four. The mask 0x680022
            // combines their bits 1, 5 and 19.
            if ((dirty and 0x680022L) != 0L) {
                val termsAcceptedField = viewModel?.termsFlag
                val rewardItemData = viewModel?.rewardItem
                val rewardRepository = viewModel?.rewardRepository
                val termsRequiredField = viewModel?.termsRequired
                updateRegistration(1, termsAcceptedField)
                updateLiveDataRegistration(5, rewardItemData)
                updateRegistration(19, termsRequiredField)
                termsAccepted = termsAcceptedField?.get() ?: false
                item = rewardItemData?.getValue()
                // The balance has no registration of its own, so a changed balance shows up only
                // when one of this block's masks is dirty.
                points = rewardRepository?.points ?: 0
                termsRequired = termsRequiredField?.get() ?: false
                // Sets one of two high bits in the local copy to record which terms branch was
                // taken. dirtyFlags itself is not changed by this.
                if ((dirty and 0x680000L) != 0L) {
                    dirty = dirty or (if (termsRequired) 4398046511104L else 2199023255552L)
                }
                val itemDirty = dirty and 0x600020L
                if (itemDirty != 0L) {
                    if (item != null) {
                        description = item.description
                        numberOfPoints = item.numberOfPoints
                        termsUrl = item.termsUrl
                        title = item.title
                    }
                    val itemMissing = item == null
                    if (itemDirty != 0L) {
                        dirty = dirty or (if (itemMissing) 268435456L else 134217728L)
                    }
                    // The chosen colour goes to selectableBinding.setIndex further down. Which
                    // resource is used depends only on whether an item has loaded.
                    backgroundColor = if (itemMissing) {
                        androidx.databinding.ViewDataBinding.getColorFromResource(root, 2131099777)
                    } else {
                        androidx.databinding.ViewDataBinding.getColorFromResource(root, 2131099858)
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE, so the terms checkbox is shown only when
                // termsRequired is true.
                checkBoxVisibility = if ((dirty and 0x680000L) != 0L && !termsRequired) 8 else 0
            }
            if ((dirty and 0x600004L) != 0L) {
                val colorMissingField = viewModel?.isColorMissing
                updateRegistration(2, colorMissingField)
                colorMissing = colorMissingField?.get() ?: false
            }
            if ((dirty and 0x600008L) != 0L) {
                val imageUrlData = viewModel?.imageUrl
                updateLiveDataRegistration(3, imageUrlData)
                imageUrl = imageUrlData?.getValue()
            }
            if ((dirty and 0x600400L) != 0L) {
                sizeSelectionListener = viewModel?.onSizeSelected
                val sizesField = viewModel?.sizes
                updateRegistration(10, sizesField)
                sizes = sizesField?.get() as List<*>?
                sizesNotEmpty = (sizes?.size ?: 0) != 0
            }
            if ((dirty and 0x600010L) != 0L) {
                val navigationData = viewModel?.navigationEvent
                updateLiveDataRegistration(4, navigationData)
                navigationEvent = navigationData?.getValue()
            }
            // The link opener is read under the same mask as the item. Because of this, a non-null
            // termsUrl comes with the opener from the same view model.
            if ((dirty and 0x600020L) != 0L && viewModel != null) {
                linkOpener = viewModel.linkOpener
            }
            if ((dirty and 0x600080L) != 0L) {
                val snackbarField = viewModel?.snackbarEvent
                updateRegistration(7, snackbarField)
                snackbarEvent = snackbarField?.get() as OneShotEvent<*>?
            }
            // Runs only on a new view model or a full rebind. The share listener is reused and
            // pointed at the current view model. Back button visibility comes from args, and when
            // args is null the back button is hidden.
            val viewModelDirty = dirty and 0x600000L
            if (viewModelDirty != 0L) {
                if (viewModel != null) {
                    var listener = currentIndexHolder
                    if (listener == null) {
                        listener = ShareClickListener()
                        currentIndexHolder = listener
                    }
                    listener.viewModel = viewModel
                    shareListener = listener
                }
                val args = viewModel?.args
                carousels = viewModel?.carousels
                val showBackButton = args?.showBackButton ?: false
                backButtonVisibility = if (showBackButton) 0 else 8
                dirty = if (viewModelDirty != 0L) dirty or (if (showBackButton) 16777216L else 8388608L) else dirty
            }
            val sharingDirty = dirty and 0x600200L
            if (sharingDirty != 0L) {
                val sharingField = viewModel?.isSharing
                updateRegistration(9, sharingField)
                val isSharing = sharingField?.get() ?: false
                // The share button and its progress bar always get opposite visibilities. While
                // sharing, the button is gone and the progress shows.
                shareButtonVisibility = if (isSharing) 8 else 0
                shareProgressVisibility = if (isSharing) 0 else 8
                dirty = if (sharingDirty != 0L) dirty or (if (isSharing) 1100585369600L else 550292684800L) else dirty
            }
            if ((dirty and 0x600800L) != 0L) {
                val selectedColorField = viewModel?.selectedColor
                updateRegistration(11, selectedColorField)
                selectedColor = selectedColorField?.get() as String?
            }
            if ((dirty and 0x601000L) != 0L) {
                val selectedSizeField = viewModel?.selectedSize
                updateRegistration(12, selectedSizeField)
                selectedSize = selectedSizeField?.get() as String?
            }
            if ((dirty and 0x602000L) != 0L) {
                val sizeMissingField = viewModel?.isSizeMissing
                updateRegistration(13, sizeMissingField)
                sizeMissing = sizeMissingField?.get() ?: false
            }
            if ((dirty and 0x604000L) != 0L) {
                val carouselsStateField = viewModel?.carouselsState
                updateRegistration(14, carouselsStateField)
                carouselsState = carouselsStateField?.get() as CarouselsState?
            }
            val loadingDirty = dirty and 0x608000L
            if (loadingDirty != 0L) {
                val loadingField = viewModel?.isLoading
                updateRegistration(15, loadingField)
                val isLoading = loadingField?.get() ?: false
                // A missing or false isLoading hides the loading include.
                loadingVisibility = if (isLoading) 0 else 8
                dirty = if (loadingDirty != 0L) dirty or (if (isLoading) 17179869184L else 8589934592L) else dirty
            }
            // The mask 0x610001 includes bit 0 (quantities) as well as bit 16 (hasVariants),
            // because quantity visibility below depends on both.
            val variantsDirty = dirty and 0x610001L
            if (variantsDirty != 0L) {
                val hasVariantsField = viewModel?.hasVariants
                updateRegistration(16, hasVariantsField)
                hasVariants = hasVariantsField?.get() ?: false
                if (variantsDirty != 0L) {
                    // The 0x2000000 bit, set only when there are no variants, is what makes the
                    // block below recount the quantities list.
                    dirty = if (hasVariants) dirty or 0x4000000L else dirty or 0x2000000L
                }
                if ((dirty and 0x610000L) != 0L) {
                    dirty = dirty or (if (hasVariants) 274877906944L else 137438953472L)
                }
                // The variant inputs container is visible only when hasVariants is true. When this
                // path runs without the 0x610000 bits, the container keeps its default of 0.
                variantsVisibility = if ((dirty and 0x610000L) != 0L) {
                    if (hasVariants) 0 else 8
                } else {
                    0
                }
            }
            if ((dirty and 0x620000L) != 0L) {
                val bannerData = viewModel?.bannerEvent
                updateLiveDataRegistration(17, bannerData)
                bannerEvent = bannerData?.getValue()
            }
            if ((dirty and 0x640000L) != 0L) {
                val quantityField = viewModel?.quantity
                updateRegistration(18, quantityField)
                // A missing field or null value shows as the text "0".
                quantityText = (quantityField?.get() ?: 0).toString()
            }
            val favoriteDirty = dirty and 0x600040L
            if (favoriteDirty != 0L) {
                val favoriteController = viewModel?.favoriteController
                val isFavoriteField = favoriteController?.isFavorite
                updateRegistration(6, isFavoriteField)
                isFavorite = isFavoriteField?.get() ?: false
                if (favoriteDirty != 0L) {
                    dirty = dirty or (if (isFavorite) 68719476736L else 34359738368L)
                }
                // The tint is chosen here, and the selected state is applied later under the same
                // mask, so the favorite button's colour and selected state always change together.
                favoriteTint = if (isFavorite) {
                    androidx.databinding.ViewDataBinding.getColorFromResource(favoriteButton, 2131099841)
                } else {
                    androidx.databinding.ViewDataBinding.getColorFromResource(favoriteButton, 2131099848)
                }
            }
        }
        // The quantity input is hidden when the reward has variants or offers at most one quantity.
        var hideQuantity = false
        // As a worked case, with no variants and quantities of size 3, hideQuantity stays false
        // and the input is shown. With size 1 or an empty or null list, it is hidden.
        if ((dirty and 0x2000000L) != 0L) {
            if (viewModel != null) {
                quantitiesField = viewModel.quantities
            }
            updateRegistration(0, quantitiesField)
            if (quantitiesField != null) {
                quantities = quantitiesField.get() as List<*>?
            }
            hideQuantity = (quantities?.size ?: 0) <= 1
        }
        val quantityDirty = dirty and 0x610001L
        var quantityInputVisibility = 0
        if (quantityDirty != 0L) {
            // Variants override the count: with hasVariants true, the quantity input is hidden
            // whatever the list size.
            if (hasVariants) {
                hideQuantity = true
            }
            if (quantityDirty != 0L) {
                dirty = dirty or (if (hideQuantity) 4294967296L else 2147483648L)
            }
            // 8 hides the quantity input and 0 shows it, and the value is applied to mboundView13
            // further down.
            quantityInputVisibility = if (hideQuantity) 8 else 0
        }
        if ((dirty and 0x600800L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(colorDropdown, selectedColor)
        }
        if ((dirty and 0x600100L) != 0L) {
            // If the view model has no colour listener, the dropdown list is not rebound. The
            // colour input's enabled state still follows whether any colours exist.
            colorSelectionListener?.let { bindDropdownList(colorDropdown, colors, it) }
            mboundView10.setEnabled(colorsNotEmpty)
        }
        // Bit 22 is set only by invalidateAll, so click and checked listeners are attached once
        // per full rebind rather than on every field change.
        if ((dirty and 0x400000L) != 0L) {
            favoriteButton.setOnClickListener(mcallback9)
            val button: CompoundButton = mboundView14
            val checkedListener = this.backClickListener
            if (checkedListener == null) {
                button.setOnCheckedChangeListener(null)
            } else {
                // Attaches backClickListener as the inverse listener, so user toggles flow back
                // into termsFlag.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(button, null, checkedListener)
            }
            mboundView15.setOnClickListener(mcallback10)
            mboundView17.setListener(mcallback11)
            mboundView18.setListener(mcallback12)
            // setTransitionName needs API 21. On older versions, the image and card get no
            // shared-element names.
            if (Build.VERSION.SDK_INT >= 21) {
                mboundView16.setTransitionName("image")
                cardLayout.setTransitionName("card_layout")
            }
        }
        if ((dirty and 0x600040L) != 0L) {
            if (Build.VERSION.SDK_INT >= 21) {
                favoriteButton.setImageTintList(ColorStateList.valueOf(favoriteTint))
            }
            val view: View = favoriteButton
            view.setSelected(isFavorite)
        }
        if ((dirty and 0x608000L) != 0L) {
            selectableBinding.root.setVisibility(loadingVisibility)
        }
        // Everything that depends on the loaded item is refreshed here: background, description,
        // terms text, shortfall, cost, progress and title.
        if ((dirty and 0x600020L) != 0L) {
            selectableBinding.setIndex(backgroundColor)
            // readMoreText is read from the base class and passed as the expand label for the
            // description.
            TextBinder.setExpandableText(descriptionText, description, readMoreText)
            val checkBox: CheckBox = mboundView14
            // Without LinkMovementMethod, the clickable span on the terms text would not respond
            // to taps.
            checkBox.setMovementMethod(LinkMovementMethod.getInstance())
            val spannable: Spannable?
            if (termsUrl != null) {
                // The link covers the first place the link text occurs within the full terms
                // sentence. Taps on it open termsUrl through the view model's link opener.
                val string = checkBox.getResources().getString(2132017902)
                val linkText = checkBox.getResources().getString(2132017903)
                val start = string.indexOf(linkText)
                spannable = Spannable.Factory.getInstance().newSpannable(string)
                spannable.setSpan(LinkClickableSpan(termsUrl, linkOpener!!), start, linkText.length + start, 33)
            } else {
                // With no terms URL, the checkbox text is cleared to null.
                spannable = null
            }
            checkBox.setText(spannable, TextView.BufferType.SPANNABLE)
            val pointsText: TextView = mboundView3
            // The shortfall is written only while the cost exceeds the balance. For example, a
            // cost of 500 with 320 points gives 180; otherwise the text is cleared.
            if (numberOfPoints > points) {
                pointsText.setText(DecimalFormat(pointsText.getContext().getString(2132017900)).format(numberOfPoints - points))
            } else {
                pointsText.setText(null as CharSequence?)
            }
            // The full cost is shown separately from the shortfall, through TextBinder.
            TextBinder.setPoints(mboundView6, numberOfPoints, null)
            val progressBar: ProgressBar = pointsProgress
            // The progress value is the balance as a percent of the cost, capped at 100. For
            // example, 320 of 500 gives 64, and 800 of 500 gives 160, which is capped to 100.
            progressBar.setProgress(Math.min(100, (points.toFloat() / numberOfPoints * 100).toInt()))
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title)
        }
        if ((dirty and 0x600000L) != 0L) {
            carouselsView?.setItemState(carousels)
            mboundView17.root.setVisibility(backButtonVisibility)
            // shareListener is null when there is no view model, which removes any earlier share
            // listener from the button.
            mboundView4.setOnClickListener(shareListener)
        }
        if ((dirty and 0x604000L) != 0L) {
            carouselsView?.setCardModel(carouselsState)
        }
        // 0x500000 pairs the formData bit with the full-rebind bit, so the carousel header follows
        // setFormData alone.
        if ((dirty and 0x500000L) != 0L) {
            carouselsView?.setHeaderModel(formData)
        }
        if ((dirty and 0x610000L) != 0L) {
            mboundView1.setVisibility(variantsVisibility)
        }
        if ((dirty and 0x600004L) != 0L) {
            // setInvalidState draws the colour input's error state from isColorMissing, which the
            // redeem click sets.
            mboundView10.setInvalidState(colorMissing)
        }
        if ((dirty and 0x600400L) != 0L) {
            mboundView12.setEnabled(sizesNotEmpty)
            sizeSelectionListener?.let { bindDropdownList(sizeDropdown, sizes, it) }
        }
        if ((dirty and 0x602000L) != 0L) {
            mboundView12.setInvalidState(sizeMissing)
        }
        if ((dirty and 0x610001L) != 0L) {
            mboundView13.setVisibility(quantityInputVisibility)
        }
        // setChecked is called only when the state differs. This avoids firing the checked
        // listener, and writing termsFlag again, for a value it already holds.
        if ((dirty and 0x600002L) != 0L) {
            val button: CompoundButton = mboundView14
            if (button.isChecked() != termsAccepted) {
                button.setChecked(termsAccepted)
            }
        }
        if ((dirty and 0x680000L) != 0L) {
            mboundView14.setVisibility(checkBoxVisibility)
        }
        if ((dirty and 0x680022L) != 0L) {
            val button: Button = mboundView15
            val termsOk = if (termsRequired) termsAccepted else true
            // Redeem is enabled only for a loaded, unredeemed, active item that has stock, that
            // the balance covers, and whose terms are accepted when required. For example, a
            // balance of 320 against a cost of 500 leaves it disabled.
            button.setEnabled(item != null && !item.isRedeemed && points >= item.numberOfPoints && item.isActive && item.stock > 0 && termsOk)
            // Four labels: none while loading, one for redeemed, one for any blocking condition,
            // and one when redeem is possible. The blocking check mirrors the enabled conditions
            // above.
            if (item == null) {
                button.setText(null as CharSequence?)
            } else if (item.isRedeemed) {
                button.setText(2132017898)
            } else if (termsRequired && !termsAccepted || points < item.numberOfPoints || !item.isActive || item.stock < 1) {
                button.setText(2132017222)
            } else {
                button.setText(2132017217)
            }
        }
        if ((dirty and 0x600008L) != 0L) {
            ImageBindings.loadImage(mboundView16, imageUrl)
        }
        if ((dirty and 0x620000L) != 0L) {
            mboundView20.bindBanner(bannerEvent)
        }
        if ((dirty and 0x600200L) != 0L) {
            mboundView4.setVisibility(shareButtonVisibility)
            mboundView5.setVisibility(shareProgressVisibility)
        }
        if ((dirty and 0x640000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(quantityDropdown, quantityText)
        }
        if ((dirty and 0x600001L) != 0L) {
            quantitySelectionListener?.let { bindDropdownList(quantityDropdown, quantities, it) }
        }
        if ((dirty and 0x600080L) != 0L) {
            // The snackbar and navigation events are applied to cardLayout whenever their source
            // changes. Any handling of repeat delivery is left to OneShotEvent and the helpers.
            showSnackbar(cardLayout, snackbarEvent)
        }
        if ((dirty and 0x600010L) != 0L) {
            navigateFromView(cardLayout, navigationEvent)
        }
        if ((dirty and 0x601000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(sizeDropdown, selectedSize)
        }
        // Included bindings are rebound after this binding's own views, so their setters called
        // above are applied in the same pass.
        this.carouselsView?.let { executeBindingsOn(it) }
        executeBindingsOn(this.mboundView17)
        executeBindingsOn(this.mboundView18)
        executeBindingsOn(this.selectableBinding)
    }

    /**
     * Reports pending work if this binding has dirty bits or any included binding does. The
     * own-flag check is under the same lock that writers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (this.carouselsView?.hasPendingBindings() == true) {
            return true
        }
        if (this.mboundView17.hasPendingBindings()) {
            return true
        }
        if (this.mboundView18.hasPendingBindings()) {
            return true
        }
        if (this.selectableBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * This replaces all flags with the full-rebind bit alone. Included bindings get the same reset
     * before requestRebind() runs.
     */
    override fun invalidateAll() {
        // 4194304 is bit 22, and every view mask in executeBindings contains it, so the next pass
        // refreshes every view.
        synchronized(this) {
            this.dirtyFlags = 4194304L
        }
        this.carouselsView?.invalidateAll()
        this.mboundView17.invalidateAll()
        this.mboundView18.invalidateAll()
        this.selectableBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Maps each observed source's local id from 0 to 19 to the single bit 1 shl id. For example,
     * id 9 (isSharing) gives 512, which is matched by the 0x600200 share block. Unknown ids return
     * false. Only a change reported with field id 0 marks the bit; any other field id returns
     * false and leaves the flags as they are.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        val dirtyState: Long

        when (localFieldId) {
            0 -> dirtyState = 1L
            1 -> dirtyState = 2L
            2 -> dirtyState = 4L
            3 -> dirtyState = 8L
            4 -> dirtyState = 16L
            5 -> dirtyState = 32L
            6 -> dirtyState = 64L
            7 -> dirtyState = 128L
            8 -> dirtyState = 256L
            9 -> dirtyState = 512L
            10 -> dirtyState = 1024L
            11 -> dirtyState = 2048L
            12 -> dirtyState = 4096L
            13 -> dirtyState = 8192L
            14 -> dirtyState = 16384L
            15 -> dirtyState = 32768L
            16 -> dirtyState = 65536L
            17 -> dirtyState = 131072L
            18 -> dirtyState = 262144L
            19 -> dirtyState = 524288L
            else -> return false
        }
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or dirtyState
            return true
        }
    }

    /**
     * The same lifecycle owner is passed to the included bindings, so LiveData registered in any
     * of them is observed under that one owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.carouselsView?.setLifecycleOwner(lifecycleOwner)
        this.mboundView17.setLifecycleOwner(lifecycleOwner)
        this.mboundView18.setLifecycleOwner(lifecycleOwner)
        this.selectableBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Describes the 28-slot layout mapping. sIncludes places layout_loading at slot 25 under view
     * 0, layout_carousels at slot 22 under view 1, and the back and close button layouts at slots
     * 23 and 24 under view 20. sViewsWithIds maps two view ids to slots 26 and 27.
     */
    companion object {
      private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts
        /**
         * This mapping is public, unlike sIncludes, and both are passed to mapBindings by the
         * secondary constructor.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = androidx.databinding.ViewDataBinding.IncludedLayouts(28)
            sIncludes.setIncludes(0, arrayOf("layout_loading"), intArrayOf(25), intArrayOf(app.databinding2.R.layout.layout_loading))
            sIncludes.setIncludes(1, arrayOf("layout_carousels"), intArrayOf(22), intArrayOf(app.databinding2.R.layout.layout_carousels))
            sIncludes.setIncludes(20, arrayOf("layout_back_button", "layout_close_button"), intArrayOf(23, 24), intArrayOf(app.databinding2.R.layout.layout_back_button, app.databinding2.R.layout.layout_close_button))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362794, 26)
            sViewsWithIds.put(2131362092, 27)
        }
    }
}
