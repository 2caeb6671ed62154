/*
 * Shows a fixed error screen for rooted devices. onCreateView inflates SimpleBinding inside a New
 * Relic trace, and onResume records the root_detection screen with Analytics.
 */
package com.galdatec.hatch.presentation

import app.analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding2.SimpleBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

@Instrumented
class RootedDeviceErrorFragment : Fragment(), TraceFieldInterface {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Retries entering the trace while it throws NoSuchFieldError. The loop ends only once
    // enterMethod returns normally.
    while (true) {
      try {
        TraceMachine.enterMethod(null, "RootedDeviceErrorFragment#onCreateView", null)
      } catch (e: NoSuchFieldError) {
        continue
      }
      break
    }
    val view = SimpleBinding.inflate(inflater, container, false)
    // Lets LiveData bound in the layout follow this fragment's lifecycle.
    view.lifecycleOwner = this
    val returnValue = view.root
    TraceMachine.exitMethod()
    return returnValue
  }

  override fun _nr_setTrace(trace: Trace?) {
  }

  override fun onResume() {
    super.onResume()
    Analytics.trackScreen("root_detection")
  }
}
