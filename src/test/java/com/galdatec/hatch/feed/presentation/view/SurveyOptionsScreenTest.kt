package com.galdatec.hatch.feed.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.robinPoints
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The survey answered by its options in the started app, signed in: activity 301's survey shows one
 * button per option; submit stays off until an option is chosen, and the chosen answer goes to the
 * servers' replacement, which credits the activity's 50 points.
 */
@RunWith(StartHost::class)
class SurveyOptionsScreenTest {

    private fun View.button(text: String): Button? = when {
        this is Button && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).button(text) }
        else -> null
    }

    @Test
    fun aChosenOptionCreditsTheActivity() {
        val host = openSignedIn(R.id.surveyTextPickerFragment, bundleOf("activityId" to "301"))
        val fragment = host.childFragmentManager.primaryNavigationFragment as SurveyTextPickerFragment
        settleUntil { fragment.requireView().button("Great") != null }
        val submit = fragment.requireView().button(fragment.getString(R.string.survey_submit))!!
        assertFalse(submit.isEnabled)

        fragment.requireView().button("Great")!!.performClick()
        settle()
        assertTrue(submit.isEnabled)
        submit.performClick()
        settleUntil { robinPoints() == 800 }
        assertEquals(800, robinPoints())
    }
}
