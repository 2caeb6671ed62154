package app.event.registration

import app.backend.ErrorHandler
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.core.EventRegistration
import com.google.firebase.database.core.Repo
import com.google.firebase.database.core.view.Change
import com.google.firebase.database.core.view.DataEvent
import com.google.firebase.database.core.view.Event
import com.google.firebase.database.core.view.QuerySpec

/**
 * Event registration that responds to value events.
 */
class ValueEventRegistration(
    @JvmField val d: Repo,
    @JvmField val e: ValueEventListener,
    @JvmField val f: QuerySpec
) : EventRegistration() {

    /**
     * Returns a copy bound to the given event key; the values in d and e carry over unchanged.
     */
    override fun clone(eventKey: QuerySpec): ValueEventRegistration {
        return ValueEventRegistration(d, e, eventKey)
    }

    override fun createEvent(data: Change, eventKey: QuerySpec): DataEvent {
        // The snapshot refers to the event key's path under d and carries data's indexed node as its value.
        val curRef = DatabaseReference(d, eventKey.path)
        val snapshot = DataSnapshot(curRef, data.indexedNode)
        return DataEvent(Event.EventType.VALUE, this, snapshot, null)
    }

    override fun fireCancelEvent(error: DatabaseError) {
        // Uses the ErrorHandler callback when e provides one, else the listener's own onCancelled.
        val handler = e as? ErrorHandler
        if (handler != null) {
            handler.callback(error)
        } else {
            e.onCancelled(error)
        }
    }

    override fun getQuerySpec(): QuerySpec {
        return f
    }

    /**
     * Only VALUE events are handled by this registration.
     */
    override fun respondsTo(eventType: Event.EventType): Boolean {
        return eventType === Event.EventType.VALUE
    }

    /**
     * Only e is compared; two registrations with different d or f still match here.
     */
    override fun isSameListener(other: EventRegistration?): Boolean {
        return other is ValueEventRegistration && other.e == e
    }

    /**
     * Unlike isSameListener(), all three fields must match, which hashCode below mirrors.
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
