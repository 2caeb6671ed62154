package app.navigation.entries;

import java.util.List;

/** An occlusion rule: the screens whose content is hidden (all screens when null). ScreenRouter matches it by its exact class. */
public final class OccludeRule extends NavigationEntry {
    public OccludeRule(List<String> screens, boolean overlay) {
        super(screens, overlay);
    }
}
