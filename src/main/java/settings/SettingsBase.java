package settings;

/**
 * The base of a set of six settings that a subclass hands to it through the protected
 * constructor; app.settings2.DefaultSettings leaves every one unset (nulls, false and zero).
 */
public abstract class SettingsBase {
    private final Object firstSetting;
    private final Object secondSetting;
    private final Object thirdSetting;
    private final boolean enabled;
    private final Object fifthSetting;
    private final int count;

    protected SettingsBase(Object firstSetting, Object secondSetting, Object thirdSetting, boolean enabled,
                           Object fifthSetting, int count) {
        this.firstSetting = firstSetting;
        this.secondSetting = secondSetting;
        this.thirdSetting = thirdSetting;
        this.enabled = enabled;
        this.fifthSetting = fifthSetting;
        this.count = count;
    }
}
