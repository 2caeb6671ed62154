package app.analytics

/**
 * The app's tracker, one single of app.di5.CoreDefinitions; no caller reads a member of it yet.
 */
class AppTracker
