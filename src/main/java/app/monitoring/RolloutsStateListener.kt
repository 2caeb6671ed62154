package app.monitoring

import O6.o_2
import O6.q_2
import android.util.Log
import com.newrelic.agent.android.instrumentation.LogInstrumentation

class RolloutsStateListener(private val controller: q_2) : M7.f_2 {
    override fun a(state: M7.c_2) {
        val assignments = state.a
        val converted = ArrayList<O6.k>()
        for (entry in assignments) {
            val rolloutId = entry.c()
            val parameterKey = entry.a()
            val rawValue = entry.b()
            val templateVersion = entry.e()
            val variantId = entry.d()
            // Touches the static field so the class is initialized first
            O6.k.a
            // Values over 256 characters keep only their first 256; shorter ones pass unchanged.
            val truncatedValue = if (rawValue.length > 256) rawValue.substring(0, 256) else rawValue
            converted.add(
                O6.b_2(rolloutId, parameterKey, truncatedValue, templateVersion, variantId)
            )
        }
        // The check and snapshot share controller.f's lock so the task gets a consistent list;
        // nothing is queued when b returns false.
        synchronized(controller.f) {
            if (controller.f.b(converted)) {
                val snapshot = controller.f.a()
                val task = o_2(0, controller, snapshot)
                controller.b.b.a(task)
            }
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            LogInstrumentation.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
