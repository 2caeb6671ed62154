/*
 * Three callbacks chosen by mode. Mode 1 takes a SurveyActivityReference on a SurveyViewModel: it
 * stops loading, queues a formatted message dialog and posts a navigation target for the survey
 * text-enter or text-picker screen. Mode 0 shows a short toast on a ProductFavoritesFragment when
 * an unhandled event arrives. Any other mode takes a OneShotEvent of CartNavigation, the same
 * shape mode 1 posts, and navigates a ScannerFragment with its directions and options.
 */
package app.profile.favorites

import android.widget.Toast
import app.activities.SurveyActivityReference
import app.commerce.SurveyViewModel
import app.binding.FormattedMessage
import app.ui.OneShotEvent
import com.galdatec.hatch.R
import com.galdatec.hatch.receipt.presentation.view.ScannerFragment
import feed.navigation.ActionToSurveyTextEnterFragment
import feed.navigation.ActionToSurveyTextPickerFragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.ui.NavigationTarget

class ReceiptCallback(private val target: Any, private val mode: Int): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            1 -> {
                val action: SurveyActivityReference = p1 as SurveyActivityReference
                val viewModel = target as SurveyViewModel
                viewModel.loadingState.set(false)
                viewModel.dialogEvent.set(OneShotEvent(FormattedMessage(2132018005, emptyArray<Any>(), null)))
                // Single-top stops a duplicate survey screen from stacking. Popping up to
                // surveyResultFragment with inclusive set also removes that result screen from the
                // back stack before the new screen opens.
                val navOptions = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.surveyResultFragment, true).build()
                // The activity type decides which survey screen is opened
                val surveyActions = when (action.surveyType.ordinal) {
                    0 -> ActionToSurveyTextEnterFragment(action.activityId)
                    1 -> ActionToSurveyTextPickerFragment(action.activityId)
                    else -> throw NoWhenBranchMatchedException()
                }
                // postValue can be called off the main thread; observers receive the value later
                // on the main thread.
                viewModel.resultLiveData.postValue(
                    OneShotEvent(
                        NavigationTarget.CartNavigation(
                            directions = surveyActions,
                            navOptions = navOptions
                        )
                    )
                )
            }
            0 -> {
                val context = target as ProductFavoritesFragment

                /**
                 * Handle navigation event for toast
                 */
                val showTerminal: OneShotEvent<Unit> = p1 as OneShotEvent<Unit>
                if (showTerminal.getContentIfNotHandled() != null) {
                    Toast.makeText(
                        context.requireContext(),
                        "Something went wrong." +
                                "Try again later.",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            else -> {
                val loadSurveyResult = p1 as OneShotEvent<NavigationTarget.CartNavigation>
                val navigationTarget = loadSurveyResult.getContentIfNotHandled()
                // A null here means the event was already handled, so each event navigates at most
                // once.
                if (navigationTarget != null) {
                    val fragment = target as ScannerFragment
                    val navController = NavHostFragment.findNavController(fragment)
                    with (fragment) {
                        // The action from the event is passed here together with its navOptions.
                        navController.navigate(navigationTarget.directions, navigationTarget.navOptions)
                    }
                }
            }
        }
    }
}
