/*
 * Handles an activity completion check for an EarnDetailViewModel. Loading is hidden for every
 * result. Only a successful result sets closeRequest from isActivityCompleted and, if uiState
 * holds an item, logs and emits its points and then navigates on close.
 */
package app.commerce

import app.activities.ActivityCompletionChecker
import app.catalog.ActivityDetailItem
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent

class RewardAwardHandler(
    val b: EarnDetailViewModel
) : (ActivityCompletionChecker.Result) -> Unit {

    override fun invoke(status: ActivityCompletionChecker.Result) {

        b.loadingVisible.set(false)

        if (status.isSuccess) {
            b.closeRequest.setEnabled(
                status.isActivityCompleted
            )
	    // With no current item, nothing is emitted and navigateOnClose is not called.
	    b.uiState.value?.let { item: ActivityDetailItem ->
                val tag: String? = b.simpleName()
                val points: Int = item.numberOfPoints
                Logger2.logInfo(tag, "$points awarded for ${item.title}")
                b.actionEvent.setValue(
                    OneShotEvent(
                        ResourceIdHolder(points)
                    )
                )
                b.navigateOnClose()
            }
        }
    }
}
