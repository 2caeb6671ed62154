/*
 * Runs four submissions of the in-store receipt form in one signed-in session and checks where
 * each one lands. The local submit helper fills the same price, store number and picked date every
 * time, so only the receipt number changes between calls. The calls must keep this order, because
 * the third call expects 4821 to be refused after the second call already sent it.
 */
package com.galdatec.hatch.receipt.presentation.view

import address.regions.Either
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.country.LoginUseCase
import app.profile.EmailLogin
import app.receipt3.InStoreReceiptDirections
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.receipt.presentation.recognition.collector.InStoreReceiptData
import com.galdatec.hatch.settle
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The in-store receipt form in the started app, signed in against the servers' stand-in, opened by
 * the capture screen's directions with nothing read: a malformed receipt number gets the form's own
 * message and the submit button gives way; typed valid values are sent and the confirmation opens;
 * the same receipt again gets the already-claimed banner of the stand-in that kept it, a second
 * receipt is taken.
 */
@RunWith(StartHost::class)
class InStoreReceiptScreenTest {

    @Test
    fun typedReceiptIsCheckedSentAndConfirmed() {
        val app = RuntimeEnvironment.getApplication()
        val login = GlobalContext.get().get<LoginUseCase>()
        // The sign-in result must be Either.Right before the app is launched, so a login failure
        // stops the test here.
        assertTrue(runBlocking { login.run(EmailLogin("robin@example.com", "Hatch-2026")) } is Either.Right)
        val host = launchApp().supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        settle()

        // Each call navigates to a new form with MANUAL origin and an empty InStoreReceiptData,
        // fills it, submits it and returns that form's view, which the caller can still query
        // after navigation has left it.
        fun submit(receiptNumber: String): View {
            host.navController.navigate(InStoreReceiptDirections(ReceiptDataOrigin.MANUAL, InStoreReceiptData()))
            settle()
            val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            form.findViewById<TextView>(R.id.receipt_number_input)!!.text = receiptNumber
            form.findViewById<TextView>(R.id.receipt_price_input)!!.text = "25.90"
            form.findViewById<TextView>(R.id.receipt_store_number_input)!!.text = "123"
            // The date field opens a DatePickerDialog; pressing its positive button accepts the
            // date it opened with.
            form.findViewById<View>(R.id.receipt_date_input)!!.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            form.findViewById<View>(R.id.receipt_submit_button)!!.performClick()
            settle()
            return form
        }

        // Two digits: every other field is the same as in the accepted 4821, so the error can come
        // only from the receipt number.
        val wrong = submit("48")
        assertEquals(app.getString(R.string.common_invalid_information), wrong.findViewById<TextInputLayout>(R.id.receipt_number_layout)!!.error)
        assertEquals(View.GONE, wrong.findViewById<View>(R.id.receipt_submit_button)!!.visibility)
        assertEquals(R.id.inStoreReceiptSubmitFragment, host.navController.currentDestination!!.id)

        submit("4821")
        assertEquals(R.id.receiptConfirmationFragment, host.navController.currentDestination!!.id)

        // This is the same number as the accepted second call, so the form stays open and shows
        // the claimed banner.
        val again = submit("4821")
        assertEquals(R.id.inStoreReceiptSubmitFragment, host.navController.currentDestination!!.id)
        assertEquals(app.getString(R.string.receipt_already_claimed),
            again.findViewById<View>(R.id.receipt_banner_container)!!.findViewById<Button>(R.id.call_banner_button)!!.text.toString())

        // A number not yet sent is taken in the same session.
        submit("4822")
        assertEquals(R.id.receiptConfirmationFragment, host.navController.currentDestination!!.id)
    }
}
