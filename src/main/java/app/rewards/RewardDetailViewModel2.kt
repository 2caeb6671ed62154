package app.rewards

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.Banner
import app.binding.FormattedMessage
import app.binding.IntSelectionCallback
import app.catalog.RewardDetailItem
import app.catalog.ShareResult
import app.commerce.FavoriteToggleController
import app.feed.GetRewardItemUseCase
import app.feed.RewardItemObserver
import app.feed.ShareRewardUseCase
import app.feed.ToggleFavoriteUseCase
import app.observable.IntLiveData
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import app.feed4.CarouselsItem
import address.regions.UserProfile
import address.regions.AppError as Failure
import feed.navigation.CartSource
import feed.navigation.FeedItemClickHandler
import com.galdatec.hatch.uicommon.navigation.NavigationUris.buildUpon
import app.ui.NavigationTarget
import ui.popUpToRootNavOptions

class RewardDetailViewModel2(
    val params: Params,
    val rewardRepository: UserProfile,
    /**
     * use case to get detail data from service
     */
    val getRewardDetailUseCase: GetRewardItemUseCase,
    /**
     * observe changes in reward item data
     */
    val itemObserver: RewardItemObserver,
    /**
     * favorite button state information holder
     */
    val stateHolder: FavoriteToggleController<ToggleFavoriteUseCase>,
    val shareRewardUseCase: ShareRewardUseCase,
    val selectedVariantHolder: RewardRedeemTracker
) : ViewModel() {


    // region LiveData, ViewState
    val itemLiveData = MutableLiveData<RewardDetailItem>()
    /**
     * Starts from the image URL passed in and is replaced by the first image link once the item
     * loads.
     */
    val titleLiveData = MutableLiveData(params.itemImageUrl)
    val hasItemLink = ObservableBoolean()

    val isBusy = ObservableBoolean()

    val itemLoaderListener = ShareUrlHandler(this)

    // one shot events

    val navigationEvent = MutableLiveData<OneShotEvent<NavigationTarget>>()
    val messageEvent = ObservableField<OneShotEvent<FormattedMessage>>()
    val errorState = MutableLiveData<OneShotEvent<Banner>>()

    val isLoading: ObservableBoolean = ObservableBoolean(false)


    val priceSummary = ObservableField(CarouselsItem())

    /**
     * Without a back button, a reward deep link is built back to this item. With one, the close
     * destination is returned as is, so the result is null when that is unset.
     */
    private fun buildSourceUri(): Uri? {
        val showBackButton = params.showBackButton
        return if (showBackButton) {
            params.onCloseDestinationUri
        } else {
            // Prefers the loaded item's id and falls back to params.id while nothing is loaded.
            val id = itemLiveData.value?.id ?: params.id
            val sourceScreenLinkUri = params.sourceScreenLinkUri?.let { Uri.parse(it) }
            val base = Uri.parse("shopapp://reward")
            val uri = base.buildUpon(
                id = id,
                isGroupId = showBackButton,
                sourceScreenLinkUrl = sourceScreenLinkUri,
                itemKey = null
            )
            // In this branch the link always carries isGroupId=false, whatever params.isGroupId
            // holds.
            uri.appendQueryParameter("isGroupId", false.toString()).build()
        }
    }
    /**
     * Evaluated once during construction, before any item has loaded, so the source URI uses
     * params.id and is not refreshed by later loads.
     */
    val analyticsTracker = FeedItemClickHandler(navigationEvent, buildSourceUri(), "reward_detail")

    /**
     * Enable/disable share button visual state.
     */
    val isSharing = ObservableBoolean()

    // region Variation properties

    val hasVariants = ObservableBoolean()

    val selectedColor = ObservableField<String>()

    val colorOptions = ObservableField<List<String>>(emptyList())

    /**
     * set while no color is selected
     */
    val isColorMissing = ObservableBoolean()

    /**
     * handle select event from UI
     */
    val colorSelectListener = object : IntSelectionCallback {
        override fun select(position: Int) {
            // A negative or out-of-range position gives null, which is only logged and changes no
            // state.
            val selected = colorOptions.get()?.getOrNull(position)
            if (selected != null) {
                // Size is cleared before the new size list is set, so a size from another color
                // can never stay selected.
                selectedColor.set(selected)
                // as soon as user selects color then previous selected size must be cleared
                selectedSize.set(null)
                // Only in-stock variants of the chosen color become size options. Two colors that
                // offer S and M, L give [S, M] or [L].
                val sizes = inStockVariants
                    .filter { it.color == selected }
                    .map { it.size }
                    .also { sizeOptions.set(it) }
                if (sizes.size == 1) {
                    // only one size, select it for the user
                    sizeSelectListener.select(0)
                }
                // Runs last, so it overrides the missing-size flag that the selectedSize observer
                // raised when the size was cleared.
                isSizeMissing.set(false)
            } else {
                Logger2.logWarning(simpleName(), "variation color not found for position ($position)", null)
            }
        }
    }

    val selectedSize = ObservableField<String>()

    val sizeOptions = ObservableField<List<String>>(emptyList())

    /**
     * set while no size is selected
     */
    val isSizeMissing = ObservableBoolean()

    /**
     * Listen for Size binding adapter event.
     */
    val sizeSelectListener = object : IntSelectionCallback {
        override fun select(position: Int) {
            // A position outside the current size list is logged and leaves the selection
            // unchanged.
            val selected = sizeOptions.get()?.getOrNull(position)
            if (selected != null) {
                selectedSize.set(selected)
            } else {
                Logger2.logWarning(simpleName(), "variation size not found for position ($position)", null)
            }
        }
    }

    // endregion

    // region Quantity

    val quantityValue = IntLiveData(1)

    val quantityOptions = ObservableField<List<Int>>(emptyList())

    val quantitySelectListener = object : IntSelectionCallback {
        override fun select(position: Int) {
            // A position outside the quantity list is logged and keeps the previous quantity.
            val selectedValue = quantityOptions.get()?.getOrNull(position)
            if (selectedValue != null) {
                quantityValue.value = selectedValue
            } else {
                Logger2.logWarning(simpleName(), "quantity not found for position ($position)", null)
            }
        }
    }

    // endregion

    // endregion

    init {
        // flag a missing color or size whenever the selection is blank
        selectedColor.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(source: Observable, fields: Int) {
                // Null and blank both count as missing.
                val enabled = (source as ObservableField<String?>).get().isNullOrBlank()
                isColorMissing.set(enabled)
            }
        })
        selectedSize.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(source: Observable, fields: Int) {
                val enabled = (source as ObservableField<String?>).get().isNullOrBlank()
                isSizeMissing.set(enabled)
            }
        })

        // Started only after both observers are registered, so selections made while handling the
        // result update the missing flags.
        loadRewardItem()
    }

    /**
     * Recomputed on every read. It is empty before load and when there are no variations. Variants
     * with zero or negative stock are dropped.
     */
    val inStockVariants: List<RewardDetailItem.Variation>
        get() = itemLiveData.value?.variations?.filter { it.quantity > 0 } ?: emptyList()

    fun loadRewardItem() {
        // show progress unless the enter transition is used
        if (!params.isEnterTransitionUsed) isLoading.set(true)

        val itemRequest = GetRewardItemUseCase.ItemRequest(
            itemId = params.id,
            allowCache = params.isGroupId
        )
        // hookup use case callback to handlers
        val successHandler = RewardDetailObserver(this)
        getRewardDetailUseCase.execute2(
            itemRequest,
            successHandler
        )
    }

    /**
     * Leave detail screen user should be where they came from.
     */
    fun postDeepLinkNavigation() {
        // The close destination wins over the source screen link. With neither set, EmptyMediaItem
        // is posted. Both URI targets pop the back stack to the root.
        val target = when {
            params.onCloseDestinationUri != null -> {
                val navOptions = NavigationTarget.NavigateWithOptions(
                    params.onCloseDestinationUri,
                    ::popUpToRootNavOptions
                )
                navOptions
            }
            params.sourceScreenLinkUri != null -> {
                val navOptions = NavigationTarget.NavigateWithOptions(
                    Uri.parse(params.sourceScreenLinkUri),
                    ::popUpToRootNavOptions
                )
                navOptions
            }
            else -> {
                NavigationTarget.EmptyMediaItem
            }
        }
        navigationEvent.value = OneShotEvent(target)
    }

    fun showSnackbarMessage() {
        // Wrapped in a one-shot event so the message is shown once, not again on re-observation.
        messageEvent.set(OneShotEvent(FormattedMessage(2132017464, emptyArray<Any>(), null)))
    }

    /**
     * Stores the reward to redeem and then navigates to the cart.
     *
     * [variant] is the selected variation of [item], if any
     */
    fun navigateToCart(item: RewardDetailItem, variant: RewardDetailItem.Variation?) {
        // a selected variation is redeemed by its own id
        val id = variant?.variationId ?: item.id
        // Stays 1 unless the user picks another quantity.
        val quantity = quantityValue.value
        val variation = variant?.let { RewardRedeemTracker.RewardToRedeem.Variation(it.color, it.size) }
        val pendingItem = RewardRedeemTracker.RewardToRedeem(
            id = id,
            shippingRequired = item.shippingRequired,
            numberOfPoints = item.numberOfPoints,
            quantity = quantity,
            variation = variation
        )
        // Stored before the navigation event is posted, so the pending redemption is in place when
        // the cart opens.
        selectedVariantHolder.pendingRedeem = pendingItem
        val navTarget = NavigationTarget.CartNavigation(CartSource())
        navigationEvent.value = OneShotEvent(navTarget)
    }


    /** A failed load: ItemLoadFailureHandler stops the loading and posts the error banner. */
    fun loadItemError(error: Failure) = ItemLoadFailureHandler(this).invoke(error)

    /** A loaded item: ItemLoadSuccessHandler fills the item, images, favourite state and choices. */
    fun onItemRetrieved(item: RewardDetailItem) = ItemLoadSuccessHandler(this).invoke(item)

    /** A shared reward (ShareResultObserver): ShareResultHandler opens the share sheet. */
    fun openShareDialog(result: ShareResult) = ShareResultHandler(this).invoke(result)

    /** A failed share: ShareFailureHandler shows the error and enables the share button again. */
    fun shareFailure(error: Failure) = ShareFailureHandler(this).invoke(error)

    data class Params(
        val id: String,
        val itemImageUrl: String?,
        val sourceScreenLinkUri: String?,
        val isEnterTransitionUsed: Boolean,
        val isGroupId: Boolean,
        val showBackButton: Boolean,
        val onCloseDestinationUri: Uri?
    )

}
