package app.preferences

import app.host.PreferenceHolder

/** The app's preferences holder, under the name the event location repository uses. */
typealias PreferencesStore = PreferenceHolder
