/*
 * Inflates the feed header through DataBindingUtil under a Material3 theme and checks that the
 * binding it returns is NavHeaderBinding. It then binds a ButtonState holding a profile with 1250
 * available points and expects the label to read "1,250 points". The test runs under plain
 * Robolectric with a bare Application, so the app's own startup does not run.
 */
package com.galdatec.hatch.binding

import address.regions.UserProfile
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding2.NavHeaderBinding
import app.ui.state.AppNavigator
import app.ui.state.ButtonState
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The home feed's header inflated through DataBindingUtil, as the app's mapper chain resolves it
 * (androidx.databinding.DataBinderMapperImpl, then the uicommon mapper): it gives its binding class,
 * and the bound state's points show in its label.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedHeaderBindingTest {

    @Test
    fun feedHeaderInflatesToItsBindingAndShowsThePoints() {
        // The theme wrapper supplies the theme attributes that the inflated Material views
        // resolve.
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_Material3_Light_NoActionBar)
        )
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, com.galdatec.hatch.uicommon.R.layout.layout_feed_header, null, false)
        assertTrue(binding is NavHeaderBinding)

        val day = Date(0)
        val profile = UserProfile(
            id = "1", sesssionId = "s", sessionExpiration = 0, sessionLength = 0, firstName = "Ana", lastName = "Ruiz",
            email = "ana@example.org", phoneNumber = "5550100", birthday = day, stashId = "s1", memberSince = day,
            stashCreatedDate = day, availablePoints = 1250
        )
        // Variable id 11 is passed as it stands; executePendingBindings applies the bound state at
        // once rather than on the next frame.
        binding!!.setVariable(11, ButtonState(ButtonState.Kind.STASH, profile, AppNavigator(), true))
        binding.executePendingBindings()
        // The expected text groups thousands, so 1250 available points reads "1,250 points".
        assertEquals("1,250 points", (binding as NavHeaderBinding).label.text.toString())
    }
}
