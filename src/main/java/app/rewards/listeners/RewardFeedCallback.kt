/*
 * One function object serves two observers, chosen by kind. Kind 0 reads the value as a one-shot
 * event of filter options and shows them in a bottom sheet wired to the fragment's view model. Any
 * other kind reads it as an authorization-state result for the home view model. target and value
 * must match the kind, since both are cast and the generic types go unchecked.
 */
package app.rewards.listeners

import address.regions.AppError
import address.regions.Either
import app.breadcrumb.AnalyticsEvents
import app.commerce.HomeViewModel
import app.profile2.AuthState
import app.rewards.ItemKey
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import app.ui.options.OptionGroupView
import androidx.lifecycle.Observer
import com.galdatec.hatch.feed.presentation.view.rewards.RewardBaseFeedFragment

class RewardFeedCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Only the OneShotEvent class is checked at runtime, not the map's key and value
                // types.
                val event = value as OneShotEvent<Map<ItemKey.FilterGroup, Map<ItemKey.ItemKeyBase, Boolean>>>
                val options = event.contentIfNotHandled
                if (options != null) {
                    val fragment = target as RewardBaseFeedFragment
                    val context = fragment.requireContext()
                    // The option view is built from the event's map of filter groups to each
                    // option's Boolean flag.
                    val optionGroupView = OptionGroupView(context, options)
                    val viewModel = fragment.viewModel
                    // The view model receives the option group's selection callbacks.
                    optionGroupView.listener = viewModel
                    val sheet = optionGroupView.helper
                    val sheetDialog = sheet.dialog
                    sheetDialog.setContentView(sheet.binding.root)
                    sheetDialog.show()
                    // The observer is tied to the fragment's view lifecycle and is removed when
                    // the sheet is dismissed or that view is destroyed; each count of the edited
                    // selection goes on the apply button.
                    val countObserver = Observer(optionGroupView::updateSubmitButton)
                    viewModel.count.observe(fragment.viewLifecycleOwner, countObserver)
                    sheetDialog.setOnDismissListener { viewModel.count.removeObserver(countObserver) }
                }

            }

            else -> {
                // Any kind other than 0 lands here, so target must then be a HomeViewModel.
                val maxread = value as Either<AppError, AuthState>
                val viewModel = target as HomeViewModel
                when (maxread) {
                    is Either.Left -> {
                        val err = maxread.a
                        // A failed lookup is only logged; no breadcrumb or state change follows.
                        Logger2.logInfo(viewModel.simpleName, "get authorization state failure: $err")
                    }

                    is Either.Right -> {
                        when (maxread.b) {
                            app.profile2.AuthState.LOGGED_IN -> {
                            }

                            // LOGGED_OUT and SESSION_EXPIRED share one path: the breadcrumb tagged
                            // feed_home is recorded before handleInvalidUserState runs. LOGGED_IN
                            // and UNKNOWN do nothing.
                            app.profile2.AuthState.LOGGED_OUT -> {
                                val breadcrumb = AnalyticsEvents.BreadcrumbEvent(
                                    "feed_home", AnalyticsEvents.BreadcrumbEvent.Type
                                        .INVALID_USER_STATE)
                                viewModel.userRepository.recordUserBreadcrumb(breadcrumb)
                                viewModel.handleInvalidUserState()
                            }

                            app.profile2.AuthState.SESSION_EXPIRED -> {
                                val breadcrumb = AnalyticsEvents.BreadcrumbEvent(
                                    "feed_home", AnalyticsEvents.BreadcrumbEvent.Type
                                        .INVALID_USER_STATE)
                                viewModel.userRepository.recordUserBreadcrumb(breadcrumb)
                                viewModel.handleInvalidUserState()
                            }

                            app.profile2.AuthState.UNKNOWN -> {
                            }
                        }
                    }
                }
            }
        }
    }
}
