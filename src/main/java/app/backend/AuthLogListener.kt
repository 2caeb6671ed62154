package app.backend

import app.logging.LogSink

class AuthLogListener(private val presenter: I6.g_2) : LogSink {
	override fun setUserIdentifier(identifier: String?) {
		presenter.a.run {
			o.a.a(M6.z_2(this, identifier.orEmpty()))
		}
	}

	override fun recordThrowable(throwable: Throwable) {
		presenter.a.run {
			o.a.a(M6.v_2(0, this, throwable))
		}
	}

	override fun log(message: String) {
		presenter.a.run {
			o.a.a(M6.x_2(this, System.currentTimeMillis() - d, message))
		}
	}
}
