/*
 * Supplies the two pages of a ViewPager2 owned by the given fragment. Position 0 builds a new
 * RewardBaseFeedFragment, and position 1 builds a new EarnBaseFeedFragment.
 */
package app.feed2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galdatec.hatch.feed.presentation.view.EarnBaseFeedFragment;
import com.galdatec.hatch.feed.presentation.view.rewards.RewardBaseFeedFragment;

public final class FeedPagerAdapter extends FragmentStateAdapter {
    @Override
    public int getItemCount() {
        // Must equal the number of cases in createFragment; any position past them throws
        // IllegalArgumentException.
        return 0x00000002;
    }

    @Override
    public Fragment createFragment(final int position) {
        switch (position) {
            case 0: {
                return new RewardBaseFeedFragment();
            }
            case 1: {
                return new EarnBaseFeedFragment();
            }
            default: {
                throw new IllegalArgumentException(
                        "stash viewpager position (" + position + ") is incorrect"
                );
            }
        }
    }

    public FeedPagerAdapter(final Fragment fragment) {
        super(fragment);
    }
}
