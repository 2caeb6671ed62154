package app.profile3;

/**
 * Holds a static one-element int array that is built once, when the class loads.
 */
public final class ProfileStyles {
    public static final int[] ProfileSavedSettings;

    static {
        ProfileSavedSettings = new int[]{0x7F040491};
    }
}
