/*
 * Callbacks chosen by mode for size events and survey load results. For a size event it shows a
 * SizeDialog with every size, the available subset and the currently selected size, and hands the
 * user's pick to a SurveySelectionHandler.
 */
package app.profile.favorites

import address.regions.AppError
import address.regions.Either
import app.commerce.SurveyFailureHandler
import app.commerce.SurveyViewModel
import app.feed.refresh.InventorySizeItem
import app.feed.refresh.SizeDialogParams
import app.filter.SizeDialog
import app.ui.OneShotEvent
import com.galdatec.hatch.feed.domain.model.SurveyItem

/**
 * Shows the size dialog for a size event (mode 0), otherwise dispatches a survey load result.
 */
class SurveyLoadCallback(private val target: Any, private val mode: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val params = p1 as OneShotEvent<SizeDialogParams>
                val params1 = params.getContentIfNotHandled()
                if (params1 != null) {
                    val fragment = target as ProductFavoritesFragment
                    val sizeDialog = app.filter.SizeDialog(fragment.requireContext())
                    val sizes = params1.sizes
                    // A local helper that turns inventory sizes into dialog items by id and label,
                    // used for both the full list and the available list.
                    fun map(it: List<InventorySizeItem>) = it.map {
                        SizeDialog.SizeDialogItem(it.id, it.label)
                    }

                    sizeDialog.show(
                        map(sizes),
                        map(sizes.filter{ it.isAvailable }),
                        sizes.find { it.isSelected }?.let {
                            SizeDialog.SizeDialogItem(it.id, it.label)
                        },
                        SurveySelectionHandler(fragment, params1)
                    )
                }
            }
            else -> {
                // Route the result to the failure handler or to onGetSurveyResponse
                (p1 as Either<AppError, SurveyItem>).fold(
                    SurveyFailureHandler(target as SurveyViewModel), 
                    (target as SurveyViewModel)::onGetSurveyResponse)
            }
        }
    }
}
