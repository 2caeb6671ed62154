package app.monitoring

import H1.OnApplyWindowInsetsListener
import H1.WindowInsetsCompat
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galdatec.hatch.feed.presentation.view.CommerceFeedBaseFragment

class CrashlyticsAndInsetsListener(private val owner: Any) : y7.a_2.a_3<J6.a_2>, OnApplyWindowInsetsListener {
    override fun a(provider: y7.b_2<J6.a_2>) {
        // owner must be a J6.d_2 here, yet insets handling casts it to a fragment, so each
        // instance serves only one role.
        val ctrl = owner as J6.d_2
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            LogInstrumentation.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val comp = provider.get()
        ctrl.b.set(comp)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(0x81)
        view.setPadding(view.paddingLeft, bars.top, view.paddingRight, view.paddingBottom)
        val frag = owner as CommerceFeedBaseFragment
        val bannerContainer = frag.binding.floatingBannerContainer
        val layoutParams = (bannerContainer.layoutParams as ViewGroup.MarginLayoutParams)
        // The banner's current top margin is kept and the top inset added to it, e.g. 12 + 24 =
        // 36.
        val topMargin = (frag.binding.floatingBannerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        layoutParams.topMargin = bars.top + topMargin
        bannerContainer.layoutParams = layoutParams
        return insets
    }
}
