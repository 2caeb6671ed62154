package app.commerce

import app.ui.NavigationTarget
import app.ui.OneShotEvent

/** Forwards each event to the owner's navigation event. */
internal class StateForwarder(private val owner: SectionKey) : Function1<OneShotEvent<*>, Unit> {
    /**
     * Each event replaces the previous state; nothing is merged or filtered.
     */
    override fun invoke(it: OneShotEvent<*>) {
        owner.navigationEvent.value = it as OneShotEvent<NavigationTarget>
    }
}
