package app.ui;

/**
 * Whether a screen state is drawn on a light or a dark background.
 */
public enum ThemeStyle {
    LIGHT,
    DARK
}
