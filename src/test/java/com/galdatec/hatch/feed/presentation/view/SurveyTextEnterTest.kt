package com.galdatec.hatch.feed.presentation.view

import android.widget.Button
import androidx.core.os.bundleOf
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.robinPoints
import com.galdatec.hatch.settle
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The survey answered by text in the started app, signed in: activity 304's survey shows its
 * question; a blank answer is not sent and gets the code's default banner, a typed one goes to the
 * servers' replacement, which credits the activity's 40 points.
 */
@RunWith(StartHost::class)
class SurveyTextEnterTest {

    @Test
    fun aTypedAnswerCreditsTheActivity() {
        val host = openSignedIn(R.id.surveyTextEnterFragment, bundleOf("activityId" to "304"))
        val fragment = host.childFragmentManager.primaryNavigationFragment as SurveyTextEnterFragment
        settleUntil { !fragment.viewModel.loadingState.get() }
        val binding = fragment.binding
        assertEquals("What would you like to see in store?", binding.inputHint.text.toString())
        assertFalse(binding.submitButton.isEnabled)

        binding.submitButton.performClick()
        settle()
        val bannerButton = fragment.requireView().findViewById<Button>(R.id.call_banner_button)
        assertEquals(fragment.getString(R.string.banner_action_ok), bannerButton?.text?.toString())
        assertEquals(750, robinPoints())

        binding.inputField.setText("A bigger skate section")
        binding.submitButton.performClick()
        settleUntil { robinPoints() == 790 }
        assertEquals(790, robinPoints())
    }
}
