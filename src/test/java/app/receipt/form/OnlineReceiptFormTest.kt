package app.receipt.form

import address.regions.Either
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.country.LoginUseCase
import app.profile.EmailLogin
import app.receipt3.OnlineReceiptDirections
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.receipt.presentation.recognition.collector.OnlineReceiptData
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin
import com.galdatec.hatch.settle
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The online receipt form in the started app, signed in against the servers' stand-in (stubs/server),
 * opened by the capture screen's directions with nothing read: submit is off until a date is
 * picked; today's date asks for the order number and stash total; a malformed order number gets
 * the form's own message and keeps submit off; typed valid values are sent and the confirmation
 * opens; the same order again gets the already-claimed banner of the stand-in that kept it, a
 * second order is taken; the form's link opens the receipt sample.
 */
@RunWith(StartHost::class)
class OnlineReceiptFormTest {

    @Test
    fun typedReceiptIsValidatedAndSubmitted() {
        val app = RuntimeEnvironment.getApplication()
        val login = GlobalContext.get().get<LoginUseCase>()
        assertTrue(runBlocking { login.run(EmailLogin("robin@example.com", "Hatch-2026")) } is Either.Right)
        val host = launchApp().supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        settle()

        fun submit(orderNumber: String): View {
            host.navController.navigate(OnlineReceiptDirections(ReceiptDataOrigin.MANUAL, OnlineReceiptData()))
            settle()
            val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            // Before a date is picked, submit is off.
            assertFalse(form.findViewById<View>(R.id.online_submit_button)!!.isEnabled)
            form.findViewById<View>(R.id.online_date_input)!!.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            form.findViewById<TextView>(R.id.online_order_number_input)!!.text = orderNumber
            form.findViewById<TextView>(R.id.online_stash_total_input)!!.text = "42.50"
            settle()
            form.findViewById<View>(R.id.online_submit_button)!!.performClick()
            settle()
            return form
        }

        val wrong = submit("12345")
        assertEquals(app.getString(R.string.common_invalid_information),
            (wrong.findViewById<View>(R.id.online_order_number_input)!!.parent.parent as TextInputLayout).error)
        assertFalse(wrong.findViewById<View>(R.id.online_submit_button)!!.isEnabled)
        assertEquals(R.id.onlineReceiptSubmitFragment, host.navController.currentDestination!!.id)

        submit("100200300")
        assertEquals(R.id.receiptConfirmationFragment, host.navController.currentDestination!!.id)

        val again = submit("100200300")
        assertEquals(R.id.onlineReceiptSubmitFragment, host.navController.currentDestination!!.id)
        assertEquals(app.getString(R.string.receipt_already_claimed),
            again.findViewById<View>(R.id.online_banner_container)!!.findViewById<Button>(R.id.call_banner_button)!!.text.toString())

        submit("100200301")
        assertEquals(R.id.receiptConfirmationFragment, host.navController.currentDestination!!.id)

        // The form's "where do I find these values?" link opens the receipt sample.
        val form = submit("1")
        val link = form.findViewById<TextView>(R.id.online_form_sample_link)!!
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        settle()
        assertEquals(R.id.receiptSampleFragment, host.navController.currentDestination!!.id)
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.receipt_sample_image)!!
    }
}
