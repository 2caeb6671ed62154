package app.receipt.form

import address.regions.Either
import app.country.LoginUseCase
import app.profile.EmailLogin
import app.receipt2.Receipt
import app.receipt2.ReceiptError
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.receipt.presentation.recognition.collector.OnlineReceiptData
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import java.util.Date

/**
 * The online receipt form as the started program gives it, signed in against the servers' stand-in
 * (stubs/server): a malformed order number is the form's own error and disables submit; typed
 * valid fields enable it, and the view model's use case submits the receipt, which the stand-in
 * keeps: the same number again is refused, a second receipt is taken.
 */
@RunWith(StartHost::class)
class OnlineReceiptFormTest {

    @Test
    fun typedReceiptIsValidatedAndSubmitted() {
        val login = GlobalContext.get().get<LoginUseCase>()
        assertTrue(runBlocking { login.run(EmailLogin("robin@example.com", "Hatch-2026")) } is Either.Right)
        val viewModel = GlobalContext.get().get<OnlineReceiptViewModel> { parametersOf(ReceiptDataOrigin.MANUAL, OnlineReceiptData()) }

        viewModel.purchaseDate.set(Date())
        viewModel.amount.set("12345")
        assertTrue(viewModel.amountError.get())
        assertFalse(viewModel.submitEnabled.get())

        viewModel.amount.set("100200300")
        viewModel.reference.set("42.50")
        assertFalse(viewModel.amountError.get())
        assertTrue(viewModel.submitEnabled.get())

        val receipt = Receipt.ApiV2(viewModel.purchaseDate.get()!!, viewModel.amount.get()!!, viewModel.reference.get()!!, null)
        assertEquals(Either.Right(true), runBlocking { viewModel.numberLookup.fetch(receipt) })
        // The stand-in keeps it: the same number again is refused as already claimed, a second
        // receipt is taken.
        assertEquals(Either.Left(ReceiptError.Conflict), runBlocking { viewModel.numberLookup.fetch(receipt) })
        assertEquals(Either.Right(true), runBlocking { viewModel.numberLookup.fetch(receipt.copy(orderNumber = "100200301")) })
    }
}
