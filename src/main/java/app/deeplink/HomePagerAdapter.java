/*
 * Supplies the main screen's pager with a freshly built fragment for each requested position and
 * hands the current main screen link to the page it belongs to. The link is fixed at construction
 * and read again on each createFragment call, so a page recreated later gets the same link.
 */
package app.deeplink;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.feed.listeners.SearchFragment;

import com.galdatec.hatch.presentation.HomeFragment;
import com.galdatec.hatch.presentation.MainFragment;
import com.galdatec.hatch.profile.presentation.ProfileFragment;
import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

import strings.MessageFormatter;

/**
 * There are three fixed pages: 0 is the profile, 1 is home and 2 is search. getItemCount must stay in
 * step with f.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public final MainScreenLink screenLink;

    public HomePagerAdapter(MainFragment fragment, MainScreenLink screenLink) {
        super(fragment);
        this.screenLink = screenLink;
    }

    @Override
    public final Fragment createFragment(int position) {
        MainScreenLink link = screenLink;

        SearchFragment searchFragment;
        if (position == 0) {
            Fragment profileFragment = new ProfileFragment();
            // Only a Profile link reaches the profile page, under SCREEN_SUB_PATH. Any other link
            // leaves it without arguments.
            if (link instanceof MainScreenLink.Profile) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("SCREEN_SUB_PATH", link);
                profileFragment.setArguments(bundle);
            }
            return profileFragment;
        }
        if (position == 1) {
            Fragment homeFragment = new HomeFragment();
            // As with the profile page, only a Home link is passed on, and HomeScreenLinkSupplier
            // reads it back from SCREEN_SUB_PATH.
            if (link instanceof MainScreenLink.Home) {
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("SCREEN_SUB_PATH", link);
                homeFragment.setArguments(bundle2);
            }
            return homeFragment;
        }
        if (position == 2) {
            // The search page never receives the link.
            searchFragment = new SearchFragment();
        } else {
            // Any position outside 0 to 2, such as 3 or -1, fails with a message naming that
            // position.
            throw new IllegalArgumentException(MessageFormatter.format("main viewpager position (", position, ") is incorrect"));
        }

        return searchFragment;
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}
