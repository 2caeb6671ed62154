/*
 * Passes log messages, throwables and the user identifier on to Firebase Crashlytics; a null
 * identifier is sent as an empty string.
 */
package app.backend

import app.logging.LogSink
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AuthLogListener(private val presenter: FirebaseCrashlytics) : LogSink {
	override fun setUserIdentifier(identifier: String?) {
		presenter.setUserId(identifier.orEmpty())
	}

	override fun recordThrowable(throwable: Throwable) {
		presenter.recordException(throwable)
	}

	override fun log(message: String) {
		presenter.log(message)
	}
}
