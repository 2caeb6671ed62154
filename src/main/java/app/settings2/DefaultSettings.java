/*
 * A SettingsBase subclass whose protected constructor passes null, false or 0 for every superclass
 * argument.
 */
package app.settings2;

import settings.SettingsBase;

public final class DefaultSettings extends SettingsBase {
    protected DefaultSettings() {
        super(
                null,
                null,
                null,
                false,
                null,
                0);
    }
}
