/*
 * Turns an observed one-shot `true` flag into an info dialog. It builds a title, a message and two
 * banners from string resources. It wraps them in a new one-shot event and posts that event to the
 * view model's snackbar live data.
 */
package app.eventcheckin

import app.binding.ErrorBanner
import app.binding.InfoDialogParam
import app.ui.OneShotEvent
import com.galdatec.hatch.eventcheckin.ui.view.EventCheckinDetailsFragment

/**
 * Posts an info dialog event to the view model when the observed
 * event carries `true`.
 */
class CheckinStateObserver(private val fragment: EventCheckinDetailsFragment) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A null result or `false` content leaves nothing to post.
        val flagValue = (value as OneShotEvent<Boolean>).getContentIfNotHandled() == true
        if (flagValue) {
            val vm = fragment.checkinViewModel()
            val title = fragment.getString(2132017983)
            val message = fragment.getString(2132017497)
            val positiveBanner =
                ErrorBanner(2132017981, 2, FragmentCallback(fragment, 0))
            val negativeBanner = ErrorBanner(2132017406, 6, null)
            val infoDialog = InfoDialogParam(
                title,
                message,
                positiveBanner,
                negativeBanner
            )
            val event = OneShotEvent(infoDialog)
            vm.snackbarLiveData.value = event
        }
    }
}
