/*
 * Loads the home feed into HomeViewModel in one suspend pass. A failed fetch is logged and turned
 * into invalid-user handling or an error event. A successful fetch picks the floating banner from
 * homeState, publishes the items with promo images resolved, and starts a follow-up event that
 * depends on event check-in items and location permission. Both paths complete loadingState first
 * and set isLoggedIn to true last, so the banner choice depends on whatever homeState holds when
 * the fetch returns.
 */
package app.commerce

import com.galdatec.hatch.R
import app.binding.ScreenState
import app.catalog.ActivityQuery
import app.di2.GeofenceSyncUseCase
import app.feed3.FeedItemType
import app.home.RetryListener
import app.location.permission.FeatureFlag2
import app.location.permission.PermissionChecker
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import address.regions.AppError as Failure
import feed.items.ActivityCategory2
import feed.items.EarnFeedItem
import feed.items.PromoFeedItem
import feed.ui.FloatingBannerSpacingFeedItemSpec
import address.regions.AsyncTask
import address.regions.Either

internal object LoadItemsCoroutine {
    suspend operator fun invoke(viewModel: HomeViewModel) {
        val itemsLoadingResult =
            viewModel.feedItemsUseCase.fetch(ActivityQuery(true))
        when (itemsLoadingResult) {
            is Either.Left -> {
                displayItemsLoadingError(
                    feedFetchError = itemsLoadingResult.value,
                    viewModel = viewModel,
                )
            }

            is Either.Right -> {
                val items = itemsLoadingResult.value
                // Loading is completed before any state is written, on this path and in
                // displayItemsLoadingError alike.
                viewModel.loadingState.complete()
                // The banner depends only on whether homeState's value is null: null selects the
                // choose-my-store banner, and any other value selects the favorite-store banner.
                viewModel.bannerState =
                    if (viewModel.homeState.value == null) {
                        FloatingBannerSpacingFeedItemSpec(
                            1,
                            FeedItemType.FLOATING_BANNER_CHOOSE_MY_STORE,
                        )
                    } else {
                        FloatingBannerSpacingFeedItemSpec(
                            1,
                            FeedItemType.FLOATING_BANNER_MY_FAVORITE_STORE,
                        )
                    }

                // Image-based items get a storage reference for their image link
                val feedItems =
                    items
                        .map { feedItem ->
                            when (feedItem) {
                                is PromoFeedItem ->
                                    feedItem.copy(
                                        firebaseImage = viewModel.feedRepository.getFileDownloadUrl2(feedItem.imageLink),
                                    )

                                else -> feedItem
                            }
                        }

                // The list shown gets the promo items with resolved images. The check-in scan
                // below reads the original list, but it only looks at EarnFeedItem entries, which
                // the promo mapping leaves unchanged.
                viewModel.feedViewModel.storeList.value = feedItems

                // Only event check-in earn items that have campaign info and a numeric id yield a
                // param. Example: id "42" with campaign c and 50 points gives EventParam(42, c.id,
                // 50), while id "abc" or missing campaign info drops the item.
                val selectContentParams =
                    items
                        .mapNotNull { feedItem ->
                            if (feedItem is EarnFeedItem &&
                                feedItem.earnCategory == ActivityCategory2.EventCheckIn
                            ) {
                                val campaignInfo =
                                    feedItem.sourceCampaignInfo ?: return@mapNotNull null
                                val activityId = feedItem.id.toIntOrNull() ?: return@mapNotNull null
                                GeofenceSyncUseCase.EventParam(activityId, campaignInfo.id, feedItem.numberOfPoints)
                            } else {
                                null
                            }
                        }

                // There are three outcomes. Params plus all EVENT_CHECKIN permissions start
                // checkinEvent, params without those permissions start nothing, and no params
                // start feedLoadedEvent with Unit.
                if (selectContentParams.isNotEmpty()) {
                    if (PermissionChecker.hasAllPermissions(
                            viewModel.context.applicationContext,
                            FeatureFlag2.EVENT_CHECKIN,
                        )
                    ) {
                        AsyncTask.start(viewModel.checkinEvent, selectContentParams)
                    }
                } else {
                    AsyncTask.start(viewModel.feedLoadedEvent, Unit)
                }

                // The failure path sets this too.
                viewModel.isLoggedIn.value = true
            }
        }
    }

    /**
     * Logs the failure, completes loading, then picks a response. ParseFailure goes to
     * handleInvalidUserState, and Forbidden posts an expired-session content state whose action is
     * SessionExpiredAction. Any other failure posts a general error with a RetryListener.
     */
    private fun displayItemsLoadingError(
        feedFetchError: Failure,
        viewModel: HomeViewModel,
    ) {
        Logger2.logWarning(
            tag = viewModel.simpleName(),
            msg = "displayItemsLoadingError - $feedFetchError", throwable = null)
        viewModel.loadingState.complete()

        when (feedFetchError) {
            Failure.ParseFailure ->
                viewModel.handleInvalidUserState()
            Failure.Forbidden -> {
                viewModel.errorEvent.set(
                    OneShotEvent(
                        ScreenState.ContentState(
                            R.string.expired_session,
                            R.string.context_login_notification,
                            SessionExpiredAction(viewModel),
                        ),
                    ),
                )
            }
            else -> {
                viewModel.errorEvent.set(
                    OneShotEvent(
                        ScreenState.ContentState(
                            R.string.general_error,
                            R.string.feed_load_error,
                            RetryListener(viewModel, 1),
                        ),
                    ),
                )
            }
        }

        viewModel.isLoggedIn.value = true
    }
}
