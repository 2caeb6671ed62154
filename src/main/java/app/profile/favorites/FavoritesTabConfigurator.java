/*
 * Supplies tab titles to a TabLayoutMediator for the favorites pager. Position 0 gets the
 * all_products string, position 1 the all_rewards string, and any other position throws.
 * buildString is a separate helper that copies text into a presized StringBuilder.
 */
package app.profile.favorites;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galdatec.hatch.R;
import com.galdatec.hatch.profile.presentation.favorite.FavoritesPagerAdapter;

import strings.MessageFormatter;

public final class FavoritesTabConfigurator
implements TabLayoutMediator.TabConfigurationStrategy {

    /**
     * The capacity only presizes the builder; the result is the text unchanged. A negative
     * capacity throws NegativeArraySizeException.
     */
    public static String buildString(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {

        FavoritesPagerAdapter.Page[] pages = FavoritesPagerAdapter.Page.values();

        int textRes;

        if (position != 0) {

            if (position != 1) {
                // The mediator asks for every page, so a pager adapter with more than two pages
                // fails here.
                throw new IllegalArgumentException(MessageFormatter.format("favorites viewpager position (", position, ") is incorrect"));
            }

            textRes = R.string.all_rewards;
        } else {
            textRes = R.string.all_products;
        }

        tab.setText(textRes);

    }

}
