package app.navigation.entries;

import java.util.List;

/** A navigation rule for the screens it names (all screens when null). ScreenRouter matches it by its exact class. */
public final class NavigationRoute extends NavigationEntry {
    private final List<String> screens;
    private final boolean overlay;

    public NavigationRoute(List<String> screens, boolean overlay) {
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
