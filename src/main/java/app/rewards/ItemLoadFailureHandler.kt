/*
 * Turns a failed reward item load into an error banner: it logs the failure, stops loading, picks
 * a banner and its action by failure kind, and posts it once through the view model's errorState.
 */
package app.rewards

import app.binding.Banner
import app.binding.ErrorBanner
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import address.regions.AppError as Failure

class ItemLoadFailureHandler(val viewModel: RewardDetailViewModel2) : (Failure) -> Unit {
    override fun invoke(p1: Failure) {
        Logger2.logWarning(viewModel.simpleName(), "getRewardDetailItem failure - $p1", null)

        viewModel.isLoading.set(false)

        // Unexpected gets a placeholder banner with a reload action, Forbidden an action banner
        // with a save action, and any other failure an action banner with a refresh action and no
        // message given.
        val bannerVisiblity = when (p1) {
            Failure.Unexpected -> Banner.PlaceholderBanner(
                ErrorBanner(
                    message = 2132017291,
                    action = ReloadAction(viewModel)
                )
            )
            Failure.Forbidden -> Banner.ActionBanner(
                action = ErrorBanner(
                    message = 2132017442,
                    action = SaveAction(viewModel)
                )
            )
            else -> Banner.ActionBanner(
                action = ErrorBanner(
                    action = RefreshAction(viewModel)
                )
            )
        }
        viewModel.errorState.value = OneShotEvent(bannerVisiblity)
    }
}
