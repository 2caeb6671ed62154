package app.profile3

import address.regions.AppError
import app.binding.ErrorBanner
import app.binding.InfoDialogParam
import app.ui.OneShotEvent
import com.galdatec.hatch.R

/** A failed profile save (kind 1): the edit screen shows an error dialog and stays open. */
internal class ViewModelFunction(private val viewModel: EditProfileViewModel, private val kind: Int) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.dialog.value = OneShotEvent(
            InfoDialogParam(
                viewModel.application.getString(R.string.error_profile_save_title),
                viewModel.application.getString(R.string.error_profile_save_description),
                ErrorBanner(R.string.error_logout_ok, 2, null),
                null,
            ),
        )
    }
}
