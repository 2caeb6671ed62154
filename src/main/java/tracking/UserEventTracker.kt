package tracking

import address.regions.UserProfile
import app.logging.LogSink
import com.galdatec.hatch.AppEvents

/**
 * Keeps the crash reporter's user in step with the session: on login the log sink is told the
 * user's id, on logout the id is cleared. It listens to [appEvents] from the moment it is built.
 */
class UserEventTracker(
    private val appEvents: AppEvents,
    private val logSink: LogSink,
    private val userProfile: UserProfile
) : AppEvents.AppStateListener {

    init {
        appEvents.addListener(this)
    }

    override fun onLogin() {
        logSink.setUserIdentifier(userProfile.id)
    }

    override fun onLogout() {
        logSink.setUserIdentifier(null)
    }
}
