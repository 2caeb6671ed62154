/*
 * Holds the about screen's data: a care-panel button state, a navigation event stream, fixed theme
 * and version values, and customer-care hours taken from remote config.
 */
package app.ui2

import address.regions.UserProfile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.backend.FetchConfigTag
import app.host.OwnIdSettings
import app.ui.state.AppNavigator
import app.ui.state.ButtonState
import app.ui.LiveDataPrimer
import app.ui.OneShotEvent
import app.ui.NavigationTarget

class AboutViewModel(
  contactPanelNavigator: AppNavigator,
  userProfile: UserProfile,
  liveDataPrimer: LiveDataPrimer,
  val dataSource: OwnIdSettings,
  fetchConfig: FetchConfigTag
) : ViewModel() {

  val carePanel = ButtonState(
    ButtonState.Kind.MORE,
    userProfile,
    contactPanelNavigator,
    false
  )

  /**
   * Stays empty until a OneShotEvent is posted to it.
   */
  val contentState = MutableLiveData<OneShotEvent<NavigationTarget>>()

  val themeRes: Int = 2132017432

  val appVersion: String = "2.10.6+1"

  /**
   * Joins the weekday and weekend hours with a newline. They are read once, at construction, so
   * later config changes are not seen.
   */
  val careHours: String = fetchConfig.remoteConfig.let {
    it.getString("customer_care_hours_week") + '\n' + it.getString("customer_care_hours_weekend")
  }

}
