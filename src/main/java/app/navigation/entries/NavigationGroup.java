package app.navigation.entries;

import java.util.List;

/** A group of screens under one navigation rule (all screens when null). ScreenRouter matches it by its exact class. */
public final class NavigationGroup extends NavigationEntry {
    private final List<String> screens;
    private final boolean overlay;

    public NavigationGroup(List<String> screens, boolean overlay) {
        this.screens = screens;
        this.overlay = overlay;
    }

    @Override
    public List<String> getScreens() {
        return screens;
    }

    @Override
    public boolean isOverlay() {
        return overlay;
    }
}
