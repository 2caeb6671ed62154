/*
 * Holds the state of a web view screen: the page url and label, two visibility values for request
 * and retry UI, a stream of one-shot navigation events, and a started flag.
 */
package app.ui.web

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.observable.IntLiveData
import app.preferences.PreferencesProvider
import app.ui.NavigationTarget
import app.ui.OneShotEvent

class WebViewModel(
    val url: String,
    val label: String?,
    val config: PreferencesProvider,
    val token: String
): ViewModel() {

    class WebViewViewModelOwner(val viewModel: WebViewModel)

    val requestGate = IntLiveData(state = View.GONE)
    val retryGate = IntLiveData(state = View.VISIBLE)
    val stateLiveData = MutableLiveData<OneShotEvent<NavigationTarget>>()
    val observer = WebViewViewModelOwner(this)
    var started = false

    fun postLoading() {
        // setValue must be called on the main thread, and each call wraps EmptyMediaItem in a new
        // OneShotEvent.
        stateLiveData.setValue(OneShotEvent(NavigationTarget.EmptyMediaItem))
    }
}
