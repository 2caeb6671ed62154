package stash

import android.content.Context

/**
 * The app's own store, on the application Context; the conversations module hands out a new one on
 * each lookup.
 */
class HatchStash(val context: Context)
