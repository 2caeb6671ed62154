package app.navigation.entries;

import java.util.List;

/**
 * A rule that ScreenRouter registers per screen: the screens it names (null when it names none)
 * and whether it is an overlay. NavigationRoute, NavigationGroup and OccludeRule are its kinds.
 */
public abstract class NavigationEntry {

    public abstract List<String> getScreens();

    public abstract boolean isOverlay();
}
