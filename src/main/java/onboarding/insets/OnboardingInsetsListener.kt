/*
 * Serves two callbacks from one untyped source: as an async function it unwraps a future into an
 * Observable and returns its fetchData future; as an insets listener it offsets the onboarding
 * player guideline by the bottom inset.
 */
package onboarding.insets

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.utils.futures.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.galdatec.hatch.authentication.presentation.view.OnBoardingFragment

/**
 * Each interface casts source differently: apply needs a ListenableFuture, onApplyWindowInsets needs an OnBoardingFragment.
 */
class OnboardingInsetsListener(val source: Any) : AsyncFunction<Void?, Any?>, OnApplyWindowInsetsListener {
    override fun apply(input: Void?): ListenableFuture<Any?> {
        // get() blocks until the source future completes; a source or result of another type
        // throws ClassCastException.
        return ((source as ListenableFuture<*>).get() as Observable<*>).fetchData() as ListenableFuture<Any?>
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomBar = insets.getInsets(135)
        val binding = (source as OnBoardingFragment).binding
        binding.playerGuideline.setGuidelineEnd(bottomBar.bottom)
        return insets
    }
}
