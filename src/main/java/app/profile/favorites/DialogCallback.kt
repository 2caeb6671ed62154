/*
 * Dispatches one callback by the integer mode given at construction, casting the target and the
 * argument to the types that mode expects. Mode 1 handles a failed next-survey lookup on a
 * SurveyViewModel: it logs the error, clears loading, sets a navigation event and posts an empty
 * media result. Mode 0 fills a ProductFavoritesFragment's section label with the given string,
 * underlined, and gives it a click listener that opens the favorite rewards screen. Any other mode
 * shows an alert dialog on a MapController when an unhandled event arrives.
 */
package app.profile.favorites

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import address.regions.AppError
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.commerce.SurveyViewModel
import app.map.DialogClickListener
import app.map.MapController
import app.binding.NavigationCommand
import app.stash.Logger2
import app.ui.OneShotEvent
import com.galdatec.hatch.R
import app.ui.NavigationTarget

/**
 * If the target or argument does not match the type the mode expects, the cast throws a
 * ClassCastException, because no branch checks the type first.
 */
class DialogCallback(private val target: Any, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            1 -> {
                val receipt = (p1 as AppError)
                Logger2.logWarning("k1", "getNextSurveyActivityForActivityId failure - $receipt", null)
                val viewModel = target as SurveyViewModel
                viewModel.loadingState.set(false)
                val fatalError = OneShotEvent(NavigationCommand(2132018006))
                viewModel.navigationEvent.set(fatalError)
                viewModel.resultLiveData.postValue(OneShotEvent(NavigationTarget.EmptyMediaItem))
            }
            0 -> {
                val deepLink = p1 as String
                val fragment = target as ProductFavoritesFragment

                // Each mode-0 call sets this listener again and replaces the previous one. A tap
                // navigates only when isNavigationGraphDestination accepts nav_profile_favorites,
                // so taps on other destinations do nothing.
                fragment.binding.switchSection.labelText.setOnClickListener {
                    with(fragment) {
                        val navController = findNavController()
                        if (isNavigationGraphDestination(R.id.nav_profile_favorites)) {
                            val directions = actionNavigateToFavoriteRewards()
                            val launch = R.id.nav_profile_views
                            navController.navigateTo(directions, launch, false)
                        }
                    }
                }
                // Update content
                val content = SpannableString(deepLink)
                // The underline runs from 0 to the text length, so it covers the whole string; an
                // empty string gives an empty span.
                content.setSpan(UnderlineSpan(), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                fragment.binding.switchSection.labelText.text = content
            }
            else -> {
                // getContentIfNotHandled gives null once the event has been handled, so each event
                // builds the dialog at most once.
                val navEvent = (p1 as OneShotEvent<Unit>).getContentIfNotHandled()
                if (navEvent != null) {
                    val controller = target as MapController
                    val title = controller.resources.getString(2132017545)
                    val message = controller.resources.getString(2132017544)
                    val string = controller.resources.getString(2132017543)
                    val builder = AlertDialog.Builder(controller.requireContext())
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setPositiveButton(string, DialogClickListener(controller))
                    builder.show()
                }
            }
        }
    }
}
