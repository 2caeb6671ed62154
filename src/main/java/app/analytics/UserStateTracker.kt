package app.analytics

import address.regions.UserProfile
import app.analytics2.AnalyticsTracker
import app.conversation.mapping.ConversationMapper
import com.galdatec.hatch.AppEvents

/**
 * The user's state for the trackers, one single of app.di5.TrackingDefinitions, built from the four
 * lookups that the module gives it: the chat's mapper (the module's other single), the user's
 * profile (what AnalyticsLogger tracks as UserState), the event tracker and the app's events. No
 * caller reads a member of it yet.
 */
class UserStateTracker(
    conversationMapper: ConversationMapper,
    userState: UserProfile,
    tracker: AnalyticsTracker,
    appEvents: AppEvents,
)
