package actions

import chatmessages.CheckinStatus
import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment

/**
 * The action of a permission rationale's dismiss button. Kind 1, the store check-in's privacy
 * dialog: without the permissions the check-in still needs them, so the button keeps asking.
 */
class RationaleAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as StoreCheckinDetailFragment).viewModel.storeRequirement.set(CheckinStatus.PERMISSION_NEEDED)
        }
    }
}
