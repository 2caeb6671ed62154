/*
 * Sets the titles of a two-page tab strip on the stores screen. Position 0 and position 1 each get
 * their own string resource.
 */
package app.flow;

import com.google.android.material.tabs.TabLayout;

import strings.MessageFormatter;

public final class FindStoresTabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int labelId;
        if (position == 0) {
            labelId = 2132017286;
        } else {
            // Positions other than 0 and 1 throw IllegalArgumentException with the position in the
            // message. For example, position 2 fails instead of showing an empty tab.
            if (position != 1) {
                throw new IllegalArgumentException(MessageFormatter.format(
                        "FindMyGaldatecStoresListFragment viewpager position (", position, ") is incorrect"));
            }
            labelId = 2132017285;
        }

        tab.setText(labelId);
    }
}
