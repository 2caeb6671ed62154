package app.navigation.entries;

import java.util.List;

/**
 * A rule that ScreenRouter registers per screen: the screens it names (null when it names none)
 * and whether it is an overlay. NavigationRoute, NavigationGroup and OccludeRule are its kinds.
 */
public abstract class NavigationEntry {
    private final List<String> screens;
    private final boolean overlay;

    protected NavigationEntry(List<String> screens, boolean overlay) {
        this.screens = screens;
        this.overlay = overlay;
    }

    public List<String> getScreens() {
        return screens;
    }

    public boolean isOverlay() {
        return overlay;
    }
}
