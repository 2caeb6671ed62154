package app.ui2

import androidx.lifecycle.d0_2
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TitleViewModel : d0_2() {

  /**
   * A fixed resource id; it must match the app's generated resource table.
   */
  val titleRes: Int = 2131951620

}
