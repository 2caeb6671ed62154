/*
 * Handles a size picked in the dialog. It marks the fragment's view model as loading, then
 * launches refreshContinuation with the group SKU from the dialog params and the chosen size id.
 */
package app.profile.favorites

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.feed.refresh.refreshContinuation
import app.feed.refresh.SizeDialogParams
import app.filter.SizeDialog
import product.AppNavigator

class SurveySelectionHandler(private val fragment: ProductFavoritesFragment, private val result: SizeDialogParams) : (app.filter.SizeDialog.SizeDialogItem) -> Unit {
    override fun invoke(p1: app.filter.SizeDialog.SizeDialogItem) {
        val viewModel = fragment.viewModel
        val groupSku = result.groupSku
        viewModel.isLoading.postValue(true)
        val surveySpecification = AppNavigator.SurveySpecification(groupSku, p1.id)
        // Launch the update in the view model's scope
        viewModel.viewModelScope.launch { viewModel.refreshContinuation(surveySpecification) }
    }
}
