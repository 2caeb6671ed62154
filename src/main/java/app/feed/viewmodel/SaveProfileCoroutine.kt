/*
 * Saves the edited profile: saveProfile gathers the view model's current form values and the
 * chosen identity into one map keyed by ProfileField and hands it to the profile updater. The
 * outcome is reported through the view model's own observables: a failure banner in saveResult or
 * a navigation event in navigationEvents, with loading cleared in both cases. SaveProfileCoroutine
 * wraps that call as a suspend lambda so it can be launched in a coroutine scope.
 */
package app.feed.viewmodel

import app.binding.Banner
import app.binding.ErrorBanner
import app.profile2.ProfileField
import app.ui.OneShotEvent
import com.galdatec.hatch.uicommon.navigation.NavigationType
import app.ui.NavigationTarget
import address.regions.Either
import address.regions.UserIdentityInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.R

suspend fun EditProfileViewModel2.saveProfile(
    it: UserIdentityInfo
) {
    // Values go in as they stand, nulls included; no validation happens here.
    val propertyMap = mapOf(
        ProfileField.FIRST_NAME to firstName.value,
        ProfileField.LAST_NAME to lastName.value,
        ProfileField.COUNTRY to selectedCountry.value,
        ProfileField.STREET to street.value,
        ProfileField.CITY to city.value,
        ProfileField.STATE to selectedState.value,
        ProfileField.ZIP to zip.value,
        ProfileField.BIRTHDAY to birthday.value,
        ProfileField.IDENTITY to it
    )

    val result = profileRepository.updateProfile(propertyMap)
    // Cleared before branching, so the loading state ends on both failure and success.
    loading.value = false
    if (result is Either.Left) {

        saveResult.value = OneShotEvent(
            Banner.ActionBanner(
                message =
                application.getString(R.string.profile_banner_fail_message),
                errorBanner = ErrorBanner(
                    R.string.profile_banner_fail_title,
                ),
                actionTitle = application.getString(R.string.profile_banner_fail_action_title),
                hasAction = false
            )
        )
    } else {
        // postValue can be called from any thread; observers receive the event later on the main
        // thread.
        navigationEvents.postValue(
            OneShotEvent(
                NavigationTarget.NavigateWithOptions(
                    navType = NavigationType.PROFILE_SAVED,
                    args = null
                )
            )
        )
    }
}

/**
 * The save that ReviewSubmitListener launches in the view model's scope: [saveProfile] with the
 * chosen identity. [completion] is the caller's continuation slot and stays unused.
 */
class SaveProfileCoroutine(
    private val viewModel: EditProfileViewModel2,
    private val identity: UserIdentityInfo,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveProfile(identity)
}
