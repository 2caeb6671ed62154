/*
 * Handles a failed lookup of the next survey. It logs the error, clears the loading flag, shows a
 * try-again-later message and posts navigation to the EmptyMediaItem target.
 */
package app.commerce

import com.galdatec.hatch.R
import app.stash.Logger2
import app.ui.OneShotEvent
import address.regions.AppError
import app.ui.NavigationTarget
import app.binding.ResourceIdHolder

class NextSurveyFailureHandler(private val viewModel: SurveyViewModel2) : Function1<AppError, Unit> {
    override fun invoke(p1: AppError) {
        Logger2.logDebug("getNextSurveyActivityForActivityId failure - $p1")
        viewModel.loadingFlag.set(false)
        viewModel.sharingEvents.set(OneShotEvent(ResourceIdHolder(R.string.internal_error_please_try_again_later)))
        viewModel.navigationEvents.postValue(OneShotEvent(NavigationTarget.EmptyMediaItem))
    }
}
