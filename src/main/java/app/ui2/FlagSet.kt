package app.ui2

import app.observable.ParcelableFlag

/** Sets the flag, as ObservableBoolean.set does (ParcelableFlag is the app's copy of it). */
internal fun ParcelableFlag.set(value: Boolean) = setEnabled(value)
