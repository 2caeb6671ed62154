/*
 * An instrumented ViewModel with no fields or behaviour of its own.
 */
package app.receipt.form

import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ReceiptEntryViewModel : ViewModel()
