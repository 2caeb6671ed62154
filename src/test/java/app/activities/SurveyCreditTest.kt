package app.activities

import android.view.View
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.FragmentActivity
import app.commerce.SurveyViewModel2
import app.ui.NavigationTarget
import address.regions.Either
import feed.navigation.ActionToSurveyTextEnterFragment
import app.network.api.HatchApi
import com.galdatec.hatch.StartHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.robinPoints
import com.galdatec.hatch.signInRobin

/**
 * A survey in the started app, signed in: the survey's view model loads activity 301's survey from the
 * servers' replacement and shows its first question; the chosen answer goes to the replacement,
 * which records it and credits the activity's 50 points once, however often it is answered; the
 * next survey among the activities that the earn list's filter (ActivityCodeFilter) keeps opens.
 */
@RunWith(StartHost::class)
class SurveyCreditTest {

    @Test
    fun answeringTheSurveyCreditsTheActivityOnce() {
        val activity = launchApp()
        settle()
        val koin = GlobalContext.get()
        signInRobin()
        // The history as the replacement keeps it, read through the app's loyalty API.
        val api = koin.get<HatchApi>()

        // The earn list's use case keeps the activities of the app's channel ("21"), all six, and
        // leaves them in the cache, where the survey looks for the next one.
        val earn = runBlocking { koin.get<GetActivitiesUseCase>().fetch(GetActivitiesParams()) } as Either.Right
        assertEquals(6, earn.value.items.size)
        val survey = koin.get<SurveyViewModel2> { parametersOf("301") }
        settleUntil { !survey.loadingFlag.get() }
        val question = survey.surveyState.value!!
        assertEquals("q1", question.id)
        assertEquals(listOf("Great", "Fine", "Poor"), question.options)

        survey.submitAnswer(View(activity), listOf("Great"))
        settleUntil { !survey.loadingFlag.get() }
        // The next survey among the activities of the app's channel ("21") opens: 304's text entry.
        settleUntil { survey.navigationEvents.value != null }
        assertEquals(ActionToSurveyTextEnterFragment("304"), (survey.navigationEvents.value!!.content as NavigationTarget.CartNavigation).directions)
        survey.submitAnswer(View(activity), listOf("Fine"))
        settleUntil { !survey.loadingFlag.get() }
        assertEquals(800, robinPoints())
        assertEquals(1, runBlocking { api.getActivityHistory("1001") }.count { it.activity_id == "301" })
    }
}
