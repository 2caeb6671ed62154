package app.ui.web

import android.view.View
import androidx.lifecycle.F_2
import androidx.lifecycle.d0_2
import app.observable.IntLiveData
import app.preferences.PreferencesProvider
import app.ui.NavigationTarget
import app.ui.OneShotEvent

class WebViewModel(
    val url: String,
    val label: String?,
    val config: PreferencesProvider?,
    val token: String?
): d0_2() {

    class WebViewViewModelOwner

    /**
     * Starts hidden, while the retry gate starts visible.
     */
    val requestGate = IntLiveData(state = View.GONE)
    val retryGate = IntLiveData(state = View.VISIBLE)
    val stateLiveData = F_2<OneShotEvent<NavigationTarget>>()
    val observer = WebViewViewModelOwner()
    var started = false

    fun postLoading() {
        // Each call posts a fresh one-shot event wrapping EmptyMediaItem.
        stateLiveData.j(OneShotEvent(NavigationTarget.EmptyMediaItem))
    }
}
