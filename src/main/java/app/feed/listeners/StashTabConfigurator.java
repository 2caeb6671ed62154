package app.feed.listeners;

import com.google.android.material.tabs.TabLayout;

import text.MessageFormatter;

/**
 * Titles the two stash pager tabs; only positions 0 and 1 are valid, and any other position throws
 * IllegalArgumentException.
 */
public final class StashTabConfigurator implements com.google.android.material.tabs.c_2.b_2 {
    @Override
    public final void a(TabLayout.f_2 tab, int i) {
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
        tab.a(resId);
        String str;
        // Repeats the position check for the tag string; the tab view is refreshed only if one
        // exists.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalArgumentException(MessageFormatter.format("stash viewpager position (", i, ") is incorrect"));
            }
            str = "stash_earn_tab";
        } else {
            str = "stash_reward_tab";
        }
        tab.b = str;
        TabLayout.h_2 view = tab.f;
        if (view != null) {
            view.d();
        }
    }
}
