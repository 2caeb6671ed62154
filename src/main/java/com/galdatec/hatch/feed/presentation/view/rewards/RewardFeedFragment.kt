/*
 * Uses the reward feed setup of its base unchanged and adds no members of its own.
 */
package com.galdatec.hatch.feed.presentation.view.rewards

internal class RewardFeedFragment : RewardBaseFeedFragment()
