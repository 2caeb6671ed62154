/*
 * Answers a one-shot signal by posting a privacy info dialog to the view model's favoriteLiveData.
 * The dialog's positive button starts the store check-in permission request, and its cancel button
 * runs RationaleAction with the fragment.
 */
package app.feed.listeners

import actions.RationaleAction
import app.ui.OneShotEvent
import app.binding.ErrorBanner
import app.binding.InfoDialogParam
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment

internal class GeofencePermissionObserver(
    private val fragment: StoreCheckinDetailFragment
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        value as OneShotEvent<Unit>
        // Only the presence of content matters; the Unit itself is discarded.
        value.getContentIfNotHandled() ?: return
        fragment.viewModel.favoriteLiveData.value = OneShotEvent(
            InfoDialogParam(
                title = fragment.getString(R.string.privacy_info_title),
                description = fragment.getString(R.string.privacy_info_description),
                positiveButtonAction = ErrorBanner(
                    R.string.privacy_info_positive_lbl,
                    2,
                    PermissionRequestAction(fragment),
                ),
                negativeButtonAction = ErrorBanner(
                    R.string.qr_cancel,
                    2,
                    RationaleAction(fragment, 1),
                ),
            )
        )
    }
}
