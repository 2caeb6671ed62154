package app.databinding2

import address.regions.UserProfile
import app.catalog.RewardDetailItem
import app.rewards.RewardDetailViewModel2

// The reward detail's views, view model and reward under the names RewardDetailBinding reads them
// by (slots as RewardDetailBinding hands them to FormBinding).
val FormBinding.colorDropdown get() = usernameInput
val FormBinding.readMoreText get() = hintText
val FormBinding.favoriteButton get() = clearButton
val FormBinding.toolbarLayout get() = contentLayout
val FormBinding.pointsProgress get() = progressBar
val FormBinding.quantityDropdown get() = passwordInput
val FormBinding.cardLayout get() = coordinator
val FormBinding.carouselsContainer get() = footerBar
val FormBinding.sizeDropdown get() = countryInput
val FormBinding.titleText get() = errorText
var FormBinding.viewModel: RewardDetailViewModel2?
    get() = formViewModel
    set(value) { formViewModel = value }

val RewardDetailViewModel2.rewardItem get() = itemLiveData
val RewardDetailViewModel2.favoriteController get() = stateHolder
val RewardDetailViewModel2.imageUrl get() = titleLiveData
val RewardDetailViewModel2.colors get() = colorOptions
val RewardDetailViewModel2.onColorSelected get() = colorSelectListener
val RewardDetailViewModel2.sizes get() = sizeOptions
val RewardDetailViewModel2.onSizeSelected get() = sizeSelectListener
val RewardDetailViewModel2.quantities get() = quantityOptions
val RewardDetailViewModel2.onQuantitySelected get() = quantitySelectListener
val RewardDetailViewModel2.quantity get() = quantityValue
/** The terms checkbox: ticked by the user (termsFlag), shown when the reward has a terms link. */
val RewardDetailViewModel2.termsFlag get() = isBusy
val RewardDetailViewModel2.termsRequired get() = hasItemLink
val RewardDetailViewModel2.linkOpener get() = itemLoaderListener
val RewardDetailViewModel2.snackbarEvent get() = messageEvent
val RewardDetailViewModel2.bannerEvent get() = errorState
val RewardDetailViewModel2.args get() = params
val RewardDetailViewModel2.carousels get() = analyticsTracker
val RewardDetailViewModel2.carouselsState get() = priceSummary

val UserProfile.points get() = availablePoints

val RewardDetailItem.isRedeemed get() = isSoldOut
val RewardDetailItem.isActive get() = isEnabled
val RewardDetailItem.stock get() = currentQuantity
