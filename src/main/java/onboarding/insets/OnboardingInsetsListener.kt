package onboarding.insets

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import com.google.common.util.concurrent.n_2
import com.galdatec.hatch.authentication.presentation.view.OnBoardingFragment

/**
 * Each interface casts source differently: apply needs an n_2, b needs an OnBoardingFragment.
 */
class OnboardingInsetsListener(val source: Any) : J.a_2<Void?, Any?>, OnApplyWindowInsetsListener {
    override fun apply(input: Void?): n_2<Any?> {
        return ((source as n_2<*>).get() as F.i_2<*>).b() as n_2<Any?>
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomBar = insets.getInsets(135)
        val binding = (source as OnBoardingFragment).binding
        binding.playerGuideline.setGuidelineEnd(bottomBar.bottom)
        // Insets are passed on unchanged so later handlers still receive them.
        return insets
    }
}
