package com.galdatec.hatch.feed.presentation.view.rewards

import app.binding.MultiTargetClickListener
import app.rewards.ItemKey
import app.rewards.listeners.ScopeProvider
import app.ui.TextValue
import app.ui.options.OptionGroupView
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settleUntil
import com.galdatec.hatch.signInRobin
import feed.items.RewardFeedItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * The reward feed in the started app: its view model (ItemKey, given the list state as
 * RewardBaseFeedFragment asks for it) lists the rewards of the servers' replacement, sorts them by
 * the option chosen in the sort sheet and narrows them to the reward types checked and applied in
 * the filter sheet (OptionGroupView, its apply button's MultiTargetClickListener).
 */
@RunWith(StartHost::class)
class RewardFeedTest {

    @Test
    fun theFeedSortsAndFiltersTheRewards() {
        val activity = launchApp()
        signInRobin()
        val feed = GlobalContext.get().get<ItemKey>(parameters = ScopeProvider())
        fun titles() = feed.storeListState.storeList.value!!.map { (it as RewardFeedItem).title }
        settleUntil { feed.filters.isNotEmpty() }

        feed.loadFeed(false, ItemKey.RewardFilterOption.HIGH_PTS)
        settleUntil { !feed.toggle.state.get() }
        assertEquals(listOf("Skate Lesson", "Sticker Pack"), titles())

        // The filter sheet offers the rewards' categories; checking one and applying keeps its
        // rewards only.
        val types = feed.filters.getValue(ItemKey.FilterGroup.TYPE).keys
        assertEquals(listOf("Experiences", "Gear"), types.map { (it as ItemKey.LabelItemKey).label.rawText })
        val sheet = OptionGroupView(activity, feed.filters).apply { listener = feed }
        sheet.setOptionChecked(ItemKey.FilterGroup.TYPE, ItemKey.LabelItemKey(TextValue.Raw("Gear")), true)
        MultiTargetClickListener(sheet, 1).onClick(null)
        settleUntil { !feed.toggle.state.get() }
        assertEquals(listOf("Sticker Pack"), titles())
    }
}
