package app.navigation.entries;

import java.util.List;

/** An occlusion rule: the screens whose content is hidden (all screens when null). ScreenRouter matches it by its exact class. */
public final class OccludeRule extends NavigationEntry {
    private final List<String> screens;
    private final boolean overlay;

    public OccludeRule(List<String> screens, boolean overlay) {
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
