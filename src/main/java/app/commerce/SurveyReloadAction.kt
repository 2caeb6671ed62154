package app.commerce

import app.profile.favorites.SurveyLoadCallback

/**
 * Restarts loading a SurveyViewModel's survey by turning loading on and requesting the activity
 * again with a fresh SurveyLoadCallback.
 */
class SurveyReloadAction(
    val instance: SurveyViewModel
) : () -> Unit {

    override fun invoke() {
        instance.loadingState.set(true)
        val origin = instance.activityId

        instance.activityRepository.execute(
            origin,
            SurveyLoadCallback(instance, 1)
        )
    }
}
