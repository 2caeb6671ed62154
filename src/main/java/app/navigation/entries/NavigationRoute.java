package app.navigation.entries;

import java.util.List;

/** A navigation rule for the screens it names (all screens when null). ScreenRouter matches it by its exact class. */
public final class NavigationRoute extends NavigationEntry {
    public NavigationRoute(List<String> screens, boolean overlay) {
        super(screens, overlay);
    }
}
