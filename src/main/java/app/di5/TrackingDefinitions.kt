/*
 * Registers the ConversationMapper object itself as a single, and one UserStateTracker built from
 * four resolved dependencies.
 */
package app.di5

import app.analytics.UserStateTracker
import app.conversation.mapping.ConversationMapper
import org.koin.dsl.module

val TrackingDefinitions = module {
    single { ConversationMapper }

    single { UserStateTracker(get(), get(), get(), get()) }
}
