package app.commerce

import app.ui.OneShotEvent

/** Forwards each event to the owner's state live data. */
internal class StateForwarder(private val owner: SectionKey) : Function1<OneShotEvent<*>, Unit> {
    /**
     * Each event replaces the previous state; nothing is merged or filtered.
     */
    override fun invoke(it: OneShotEvent<*>) {
        owner.stateLiveData.value = it
    }
}
