/*
 * Builds feature objects for Koin from an integer code. Code 0 takes the Crashlytics instance,
 * turns on collection and wraps it in an AuthLogListener. Any other code resolves five
 * receipt-related dependencies from the scope and builds a CommerceViewModel. The parameters
 * holder is never read.
 */
package app.di.feature

import app.backend.AuthLogListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.receipt.capture.ReceiptCapture
import app.receipt2.ReceiptDateParser
import app.receipt.form.CommerceViewModel
import app.receipt4.ReceiptParser
import app.receipt4.ReceiptParser2
import app.receipt.source.ReceiptSource
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FeatureDefinitionFactory(private val type: Int) :
    Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Every code other than 0, including negative ones, falls through to the CommerceViewModel
        // branch.
        return when (type) {
            0 -> {
                // getInstance returns the Crashlytics instance of the default Firebase app, so
                // Firebase must already be initialized when this bean is resolved.
                val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
                // Crash reporting is switched on before the listener is handed out.
                firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
                AuthLogListener(firebaseCrashlytics)
            }

            else -> CommerceViewModel(
                scope.get(ReceiptSource::class, null, null),
                scope.get(ReceiptCapture::class, null, null),
                scope.get(ReceiptDateParser::class, null, null),
                scope.get(ReceiptParser2::class, null, null),
                scope.get(ReceiptParser::class, null, null)
            )
        }
    }

}
