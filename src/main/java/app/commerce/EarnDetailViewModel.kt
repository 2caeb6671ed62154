/*
 * Backs the detail screen of one earn activity. Construction builds the feed click handler's
 * return link, raises the loading flag unless an enter transition is used, and starts the activity
 * load and the additional-items load. Results come back through callback objects such as
 * HomeViewSetup, AdditionalItemsResultHandler, ClaimPointsEventBinder and ShareEventBinder, which
 * call the public handlers here. Output leaves as OneShotEvent values in LiveData for navigation,
 * messages and banners, plus observable fields for binding. loadingVisible is the single flag
 * behind isLoading, isProcessing and isSharing, and each of the four claim and share handlers
 * lowers it.
 */
package app.commerce

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.activities.ActivityCompletionChecker
import app.activities.GetActivityByIdUseCase
import app.activities.RedeemUseCase
import app.activities.ShareActivityUseCase
import app.activities.SurveySource
import app.activities.ToggleFavoriteUseCase
import app.binding.Banner
import app.binding.FormattedMessage
import app.catalog.ActivityDetailItem
import app.deeplink.HomeViewSetup
import app.ui.NavigationTarget
import ui.popUpToRootNavOptions
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.observable.ParcelableFlag
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import address.regions.AppError as Failure
import app.catalog.ShareResult
import com.galdatec.hatch.feed.domain.usecase.activity.CreditActivityUseCase
import com.galdatec.hatch.uicommon.navigation.ActivityDeepLink
import feed.navigation.FeedItemClickHandler
import app.feed4.CarouselsItem as FeedItemViewState

class EarnDetailViewModel(
    val params: Params,
    val activityRepository: GetActivityByIdUseCase,
    surveySource: SurveySource,
    val codeRedeemer: RedeemUseCase,
    private val syncScheduler: ActivityCompletionChecker,
    private val favoriteToggler: FavoriteToggleController<ToggleFavoriteUseCase>,
    val shareUseCase: ShareActivityUseCase,
    val claimRepository: CreditActivityUseCase,
) : ViewModel() {
    /**
     * Holds the loaded activity and is published as uiState and activity; this class itself never
     * assigns it.
     */
    private val storeSelectionFlow = MutableLiveData<ActivityDetailItem>()
    /**
     * Starts with params.itemImageUrl, which may be null, and is exposed to binding as imageUrl.
     */
    val titleText = MutableLiveData(params.itemImageUrl)

    /**
     * Also handed to deepLinkHelper as its result LiveData, so feed item clicks, close and share
     * navigation all arrive on this one stream.
     */
    val navigationEvent = MutableLiveData<OneShotEvent<NavigationTarget>>()
    /**
     * Starts false; init may raise it, and handleClaimPointsFailure, openShareDialog, shareFailure
     * and claimPointsSuccess lower it.
     */
    val loadingVisible = ObservableBoolean(false)
    val dialogEvent = MutableLiveData<OneShotEvent<Banner>>()
    val messageEvent = MutableLiveData<OneShotEvent<FormattedMessage>>()
    val actionEvent = MutableLiveData<OneShotEvent<ResourceIdHolder>>()
    val refreshRequest = ParcelableFlag()
    /**
     * Starts with an empty FeedItemViewState; AdditionalItemsResultHandler replaces it when the
     * additional-items load succeeds, and a failed load leaves it empty.
     */
    val additionalItemsEvent = ObservableField(FeedItemViewState())

    val deepLinkHelper: FeedItemClickHandler
    val itemImageUrl = ObservableField("")

    val closeRequest = ParcelableFlag()

    /** The loaded activity, as the load callbacks name it. */
    val uiState: MutableLiveData<ActivityDetailItem> get() = storeSelectionFlow

    /** The favourite toggle; its flag holds whether the activity is a favourite. */
    val favoriteState: FavoriteToggleController<ToggleFavoriteUseCase> get() = favoriteToggler

    /** The typed code of a code campaign's activity. */
    val code = ObservableField<String>()

    /** The members above, under the names that the detail screen's binding reads. */
    val activity get() = uiState
    val args get() = params
    /**
     * isLoading, isProcessing and isSharing all return the same ObservableBoolean, so a change
     * made through one is seen through all three.
     */
    val isLoading get() = loadingVisible
    val isProcessing get() = loadingVisible
    val isSharing get() = loadingVisible
    val imageUrl get() = titleText
    val bannerEvent get() = dialogEvent
    val toastEvent get() = actionEvent
    val carousels get() = additionalItemsEvent
    val carouselHandler get() = deepLinkHelper
    val favoriteController get() = favoriteToggler
    val redemptionRepository get() = codeRedeemer
    val shareHelper get() = shareUseCase

    fun close() = navigateOnClose()

    init {
        val notNullActivityId = params.id

        // With a back button the return link is the close destination, which may be null. Without
        // one, it is an activity deep link built on DEFAULT_DEEP_LINK from the id, the back-button
        // flag (false on this branch) and the source link. For example, a null sourceScreenLinkUri
        // gives a null earn link, while a non-null string is first parsed with Uri.parse.
        val deepLinkUri =
            if (params.showBackButton) {
                params.onCloseDestinationUri
            } else {
                val earnDeepLink =
                    params.sourceScreenLinkUri?.let { Uri.parse(it) }
                ActivityDeepLink.builder(
                    Uri.parse(DEFAULT_DEEP_LINK),
                    notNullActivityId,
                    params.showBackButton,
                    earnDeepLink,
                    null,
                ).build()
            }

        deepLinkHelper =
            FeedItemClickHandler(
                resultLiveData = navigationEvent,
                sourceUri = deepLinkUri,
                screenName =
                EARN_DETAIL_SCOPE,
            )

        // With an enter transition the flag stays false for the whole load.
        if (!params.isEnterTransitionUsed) {
            loadingVisible.set(true)
        }
        // Both loads start here and report independently, so the activity and its extra items can
        // arrive in either order.
        activityRepository.execute(notNullActivityId, HomeViewSetup(this, 1))
        surveySource.execute(notNullActivityId, AdditionalItemsResultHandler(this))
    }

    /**
     * A close destination becomes a navigation whose options pop back to the root, built from the
     * NavController at navigation time; with no destination, EmptyMediaItem is posted instead.
     * Because it uses setValue, this must run on the main thread.
     */
    fun navigateOnClose() {
        navigationEvent.setValue(
            OneShotEvent(
                params.onCloseDestinationUri?.let { destinationUri ->
                    NavigationTarget.NavigateWithOptions(destinationUri, PopUpToRootNavOptionsRef)
                } ?: NavigationTarget.EmptyMediaItem,
            ),
        )
    }

    fun showGenericError() {
        messageEvent.setValue(
            OneShotEvent(
                FormattedMessage(2132017464, emptyArray(), null),
            ),
        )
    }

    /**
     * Lets the navigation target carry the option builder and apply it to whichever NavController
     * performs the navigation.
     */
    private object PopUpToRootNavOptionsRef : Function1<NavController, NavOptions> {
        override fun invoke(navController: NavController): NavOptions {
            return popUpToRootNavOptions(navController)
        }
    }

    /**
     * Launch arguments of the screen; equals, hashCode and toString are written out by hand and
     * cover all six fields.
     */
    class Params(
        val id: String,
        val itemImageUrl: String?,
        val sourceScreenLinkUri: String?,
        val isEnterTransitionUsed: Boolean,
        val showBackButton: Boolean,
        val onCloseDestinationUri: Uri?,
    ) {
        /** The activity's id, as the loaders name it. */
        val activityId: String get() = id

        /**
         * Fields are compared one by one in declaration order, and the first difference returns
         * false; nullable fields match when both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            val otherParams: Params = other
            if (id != otherParams.id) return false
            if (itemImageUrl != otherParams.itemImageUrl) return false
            if (sourceScreenLinkUri != otherParams.sourceScreenLinkUri) return false
            if (isEnterTransitionUsed != otherParams.isEnterTransitionUsed) return false
            if (showBackButton != otherParams.showBackButton) return false
            if (onCloseDestinationUri != otherParams.onCloseDestinationUri) return false
            return true
        }

        /**
         * Uses the 31-multiplier scheme with null hashed as 0, over the same fields that equals
         * compares, so equal Params produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (itemImageUrl?.hashCode() ?: 0)
            result = 31 * result + (sourceScreenLinkUri?.hashCode() ?: 0)
            result = 31 * result + isEnterTransitionUsed.hashCode()
            result = 31 * result + showBackButton.hashCode()
            result = 31 * result + (onCloseDestinationUri?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Params(id=$id, itemImageUrl=$itemImageUrl, sourceScreenLinkUri=$sourceScreenLinkUri, " +
                "isEnterTransitionUsed=$isEnterTransitionUsed, showBackButton=$showBackButton, " +
                "onCloseDestinationUri=$onCloseDestinationUri)"
        }
    }

    /**
     * Each known failure maps to its own message, except that Forbidden and ForbiddenError share
     * one and the first- and second-level quota errors share another. Any other failure gets the
     * fallback message, and the loading flag is lowered after the message in every branch.
     */
    fun handleClaimPointsFailure(error: Failure) {
        when (error) {
            Failure.Forbidden -> messageEvent.setValue(OneShotEvent(FormattedMessage(2132017498)))
            Failure.NotFound -> messageEvent.setValue(OneShotEvent(FormattedMessage(2132017497)))
            Failure.Conflict -> messageEvent.setValue(OneShotEvent(FormattedMessage(2132017494)))
            Failure.EarnNotEnoughPoints -> messageEvent.setValue(OneShotEvent(FormattedMessage(2132017495)))
            Failure.ForbiddenError -> messageEvent.setValue(OneShotEvent(FormattedMessage(2132017498)))
            Failure.FirstLevelQuotaExceeded ->
                messageEvent.setValue(
                    OneShotEvent(
                        FormattedMessage(2132017499)
                    )
                )
            Failure.GeoRestrictionError -> messageEvent.setValue(OneShotEvent(FormattedMessage(2132017500)))
            Failure.OutOfStock -> messageEvent.setValue(OneShotEvent(FormattedMessage(2132017496)))
            Failure.SecondLevelQuotaExceeded ->
                messageEvent.setValue(
                    OneShotEvent(
                        FormattedMessage(2132017499)
                    )
                )
            else ->
                messageEvent.setValue(
                    OneShotEvent(
                        FormattedMessage(2132017493)
                    )
                )
        }
        loadingVisible.set(false)
    }

    /**
     * Opens the share screen with the result's title and description.
     */
    fun openShareDialog(result: ShareResult) {
        navigationEvent.setValue(OneShotEvent(NavigationTarget.ShareNavigation(result.title, result.description)))
        loadingVisible.set(false)
    }

    /**
     * Logs the failure as a warning, then shows the generic error.
     */
    fun shareFailure(error: Failure) {
        Logger2.logWarning(
            tag = this.simpleName(),
            msg = "shareActivityUseCase failure: $error", throwable = null)
        showGenericError()
        loadingVisible.set(false)
    }

    /**
     * Hands the credit result to the completion checker to schedule; no message is posted on
     * success.
     */
    fun claimPointsSuccess(creditActivityResult: CreditActivityUseCase.Result) {
        syncScheduler.schedule(creditActivityResult)
        loadingVisible.set(false)
    }

    companion object {
        /**
         * Base of the deep link built in init when no back button is shown.
         */
        private const val DEFAULT_DEEP_LINK = "exampleapp://activity"
        /**
         * Screen name given to the feed click handler.
         */
        private const val EARN_DETAIL_SCOPE = "earn_detail"

        /** A share asked for before the activity loaded loads it again (PagerItemsProvider). */
        @JvmStatic
        fun handleMissingActivity(viewModel: EarnDetailViewModel) {
            app.deeplink.PagerItemsProvider(viewModel, 1).invoke()
        }
    }
}
