/*
 * Reacts to a found survey activity. It ends loading, shows the survey-completed message, and
 * navigates to the text-entry or text-picker screen for that activity id.
 */
package app.commerce

import com.galdatec.hatch.R
import androidx.navigation.NavOptions
import app.activities.SurveyActivityReference
import app.ui.OneShotEvent
import feed.navigation.ActionToSurveyTextEnterFragment
import feed.navigation.ActionToSurveyTextPickerFragment
import app.ui.NavigationTarget
import app.binding.ResourceIdHolder

class SurveyActivityResultHandler(private val viewModel: SurveyViewModel2) : Function1<SurveyActivityReference, Unit> {
    override fun invoke(p1: SurveyActivityReference) {
        viewModel.loadingFlag.set(false)
        viewModel.sharingEvents.set(OneShotEvent(ResourceIdHolder(R.string.survey_completed)))
        // Single-top avoids stacking a duplicate destination. The popUpTo is inclusive, so the
        // given destination is removed as well.
        val defaultAnim = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(2131362786, true)
            .build()
        val id = p1.surveyType
        val activityIdParam = p1.activityId
        val navigationEvent = NavigationTarget.CartNavigation(
            when (id.ordinal) {
                0 -> ActionToSurveyTextEnterFragment(activityIdParam)
                1 -> ActionToSurveyTextPickerFragment(activityIdParam)
                else -> throw NoWhenBranchMatchedException()
            }, defaultAnim
        )
        viewModel.navigationEvents.postValue(OneShotEvent(navigationEvent))
    }
}
