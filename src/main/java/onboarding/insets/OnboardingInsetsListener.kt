package onboarding.insets

import H1.C_2
import H1.y0_2
import android.view.View
import com.google.common.util.concurrent.n_2
import com.galdatec.hatch.authentication.presentation.view.OnBoardingFragment

/**
 * Each interface casts source differently: apply needs an n_2, b needs an OnBoardingFragment.
 */
class OnboardingInsetsListener(val source: Any) : J.a_2<Void?, Any?>, C_2 {
    override fun apply(input: Void?): n_2<Any?> {
        return ((source as n_2<*>).get() as F.i_2<*>).b() as n_2<Any?>
    }

    override fun b(v: View, insets: y0_2): y0_2 {
        val bottomBar = insets.a.f(135)
        val binding = (source as OnBoardingFragment).binding
        binding.playerGuideline.setGuidelineEnd(bottomBar.d_4)
        // Insets are passed on unchanged so later handlers still receive them.
        return insets
    }
}
