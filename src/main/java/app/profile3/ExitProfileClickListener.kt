/*
 * Handles the exit tap on the profile screen. It asks the view model first about field errors,
 * then about unsaved changes, and posts a matching two-button confirmation dialog wrapped in a
 * OneShotEvent. Only when neither applies does it log out straight away.
 */
package app.profile3

import android.view.View
import app.ui.OneShotEvent
import app.binding.ErrorBanner
import app.binding.InfoDialogParam
import com.galdatec.hatch.profile.presentation.EditProfileFragment

class ExitProfileClickListener(
        val fragment: EditProfileFragment
) : View.OnClickListener {
    override fun onClick(p0: View) {
        fragment.viewModel.run {
            when {
                // Field errors are checked before unsaved changes, so a form with both shows the
                // error dialog.
                hasFieldErrors() -> {
                    val title = application.getString(2132017448)
                    val text1 = application.getString(2132017452)
                    val button1 = ErrorBanner(2132017454, 6, null)
                    // The first button carries no action. The second passes emitLogoutEvent, so
                    // only that choice logs out.
                    val button2 = ErrorBanner(2132017453, 2, ::emitLogoutEvent)
                    val infoDialogParam = InfoDialogParam(title, text1, button1, button2)
                    dialog.value = OneShotEvent(infoDialogParam)

                }
                formValidator.hasChanges() ->
                    dialog.value = OneShotEvent(
                            InfoDialogParam(
                                    application.getString(2132017447),
                                    application.getString(2132017449),
                                    ErrorBanner(2132017451, 6, null),
                                    ErrorBanner(
                                            2132017450, 2,
                                            ::emitLogoutEvent
                                    )
                            )
                    )
                else -> emitLogoutEvent()
            }
        }
    }
}
