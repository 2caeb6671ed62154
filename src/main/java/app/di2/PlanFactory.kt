/*
 * Definition that builds a new RewardsMapper with no injected dependencies.
 */
package app.di2

import app.feed.RewardsMapper
import org.koin.core.definition.Definition

val rewardsMapperFactory: Definition<RewardsMapper> = { RewardsMapper() }
