/*
 * Holds the navigation event stream that its RouteNavigator writes to.
 */
package app.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.OneShotEvent
import app.ui.NavigationTarget

class RouteViewModel : ViewModel() {
    val navigationEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()
    /**
     * Passes itself so the navigator can emit into navigationEvents.
     */
    val navigator = RouteNavigator(this)
}
