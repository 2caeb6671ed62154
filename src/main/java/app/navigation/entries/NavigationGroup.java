package app.navigation.entries;

import java.util.List;

/** A group of screens under one navigation rule (all screens when null). ScreenRouter matches it by its exact class. */
public final class NavigationGroup extends NavigationEntry {
    public NavigationGroup(List<String> screens, boolean overlay) {
        super(screens, overlay);
    }
}
