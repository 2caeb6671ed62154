package app.feed.listeners;

import com.google.android.material.tabs.TabLayout;

import strings.MessageFormatter;

/**
 * Titles the two stash pager tabs; only positions 0 and 1 are valid, and any other position throws
 * IllegalArgumentException.
 */
public final class StashTabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Tab title string resource for the position
        int resId;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalArgumentException(MessageFormatter.format("stash viewpager position (", i, ") is incorrect"));
            }
            resId = 2132018023;
        } else {
            resId = 2132018029;
        }
        tab.setText(resId);
        String str;
        // Repeats the position check for the tag string.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalArgumentException(MessageFormatter.format("stash viewpager position (", i, ") is incorrect"));
            }
            str = "stash_earn_tab";
        } else {
            str = "stash_reward_tab";
        }
        // The tag identifies the tab; the title stays as its spoken label.
        tab.setTag(str);
    }
}
