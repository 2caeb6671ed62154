package app.di13

import app.ui.LiveDataPrimer

/**
 * The shared instances of the service module: the first request for a LiveDataPrimer gets
 * [liveDataPrimer], and every later one the same object.
 */
object CoreDI {
    val liveDataPrimer: LiveDataPrimer by lazy { LiveDataPrimer() }
}
