package app.event.registration

import app.backend.ErrorHandler
import app.event.registration.j_2
import app.event.registration.q_2

/**
 * Event registration that responds to value events.
 */
class ValueEventRegistration(
    @JvmField val d: q_2,
    @JvmField val e: W6.l_2,
    @JvmField val f: g7.j_2
) : j_2() {

    /**
     * Returns a copy bound to the given event key; the values in d and e carry over unchanged.
     */
    override fun a(eventKey: g7.j_2): ValueEventRegistration {
        return ValueEventRegistration(d, e, eventKey)
    }

    override fun b(data: g7.c_2, eventKey: g7.j_2): g7.d_2 {
        // The snapshot refers to the event key's path under d and carries data.b as its value.
        val curRef = W6.d_2(d, eventKey.a)
        val snapshot = W6.a_2(curRef, data.b)
        return g7.d_2(this, snapshot)
    }

    override fun c(error: W6.b_2) {
        // Throws ClassCastException if e.a is not an ErrorHandler.
        val handler = e.a as ErrorHandler
        handler.callback(error)
    }

    override fun d(): g7.j_2 {
        return f
    }

    /**
     * Only VALUE events are handled by this registration.
     */
    override fun f(eventType: g7.e_2.a_2): Boolean {
        return eventType === g7.e_2.a_2.VALUE
    }

    /**
     * Only e is compared; two registrations with different d or f still match here.
     */
    override fun e(other: ValueEventRegistration?): Boolean {
        return other != null && other.e == e
    }

    /**
     * Unlike e(), all three fields must match, which hashCode below mirrors.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ValueEventRegistration) {
            if (other.e == e && other.d == d && other.f == f) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return (e.hashCode() * 31 + d.hashCode()) * 31 + f.hashCode()
    }

    override fun toString(): String {
        return "ValueEventRegistration"
    }
}
