package com.galdatec.hatch.receipt.presentation.view

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.widget.TextView
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.settleUntil
import com.google.mlkit.vision.text.Text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The receipt scanner in the started app, signed in: ML Kit's recognizer needs a phone's native
 * library, so the test hands the capture screen's parser the text that the recognizer gives for a
 * frame, as its success listener does; once each value was read in three frames, the online form
 * opens with them.
 */
@RunWith(StartHost::class)
class ReceiptScanTest {

    private fun line(vararg words: String): Text.Line {
        val elements = words.map { Text.Element(it, Rect(), listOf<Point>(), "en", Matrix(), 1f, 1f, emptyList<Text.Symbol>()) }
        return Text.Line(words.joinToString(" "), Rect(), listOf<Point>(), "en", Matrix(), elements, 1f, 1f)
    }

    private fun block(vararg lines: Text.Line) =
        Text.TextBlock(lines.joinToString("\n") { it.text }, Rect(), listOf<Point>(), "en", Matrix(), lines.toList())

    @Test
    fun aScannedOnlineReceiptOpensTheFormWithItsValues() {
        val host = openSignedIn(R.id.scannerFragment, Bundle())
        val scanner = host.childFragmentManager.primaryNavigationFragment as ScannerFragment
        val parser = scanner.viewModel.onlineParser

        val frame = Text("", listOf(
            block(line("Order", "Date:", "12/10/2026")),
            block(line("Stash", "Invoice", "12345678")),
            block(line("Customer", "Order", "1234567890")),
            block(line("Stash", "Total", "42.50")),
            block(line("$3.00")), block(line("$9.50")), block(line("$30.00")), block(line("$42.50")),
        ))
        repeat(3) { parser.process(frame) }
        settleUntil { host.navController.currentDestination?.id == R.id.onlineReceiptSubmitFragment }

        assertEquals(R.id.onlineReceiptSubmitFragment, host.navController.currentDestination!!.id)
        val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("1234567890", form.findViewById<TextView>(R.id.online_order_number_input)!!.text.toString())
        assertEquals("42.50", form.findViewById<TextView>(R.id.online_stash_total_input)!!.text.toString())
    }
}
