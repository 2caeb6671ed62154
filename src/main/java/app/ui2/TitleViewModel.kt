/*
 * Exposes one fixed string resource id for a title and holds no other state.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TitleViewModel : ViewModel() {

  val titleRes: Int = 2131951620

}
