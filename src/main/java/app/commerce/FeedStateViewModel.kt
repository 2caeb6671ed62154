/*
 * Holds one LiveData of navigation targets wrapped in OneShotEvent. The class has no other state
 * or logic.
 */
package app.commerce

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.OneShotEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.NavigationTarget

@Instrumented
class FeedStateViewModel : ViewModel() {
    val uiState : MutableLiveData<OneShotEvent<NavigationTarget>> = MutableLiveData()

}
