package app.stash

import android.content.Context

/**
 * The application Context, handed out by the conversations module (a factory: a new holder on each
 * lookup, around the same Context).
 */
class AppContext(val context: Context)
