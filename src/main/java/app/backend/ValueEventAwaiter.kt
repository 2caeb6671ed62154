package app.backend

import app.event.registration.b0_2
import app.event.registration.e0_2
import kotlinx.coroutines.suspendCancellableCoroutine

object ValueEventAwaiter {
	suspend fun awaitListener(query: W6.d_2): W6.a_2 = suspendCancellableCoroutine { continuation ->
		val listener = ValueEventListener(
			ResumeWithResult(continuation),
			DatabaseErrorHandler(continuation),
		)
		val registration = b0_2(query.a, W6.l_2(query, listener), g7.j_2(query.b, query.c))
		val manager = e0_2.b
		// record the registration with the event manager, also under the default query of its path
		synchronized(manager.a) {
			var registrations = manager.a[registration]
			if (registrations == null) {
				registrations = ArrayList<b7.j_2>()
				manager.a[registration] = registrations
			}
			registrations.add(registration)
			if (!registration.f.b()) {
				val defaultRegistration = registration.a(g7.j_2.a(registration.f.a))
				var defaultRegistrations = manager.a[defaultRegistration]
				if (defaultRegistrations == null) {
					defaultRegistrations = ArrayList<b7.j_2>()
					manager.a[defaultRegistration] = defaultRegistrations
				}
				defaultRegistrations.add(registration)
			}
			registration.c = true
			e7.n_2.c(!registration.a.get())
			e7.n_2.c(registration.b == null)
			registration.b = manager
		}
		query.a.k(W6.n_2(query, registration))
	}
}
