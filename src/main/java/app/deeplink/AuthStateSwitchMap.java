/*
 * Table indexed by AuthState ordinal, where LOGGED_IN maps to 1 and all other states stay 0.
 */
package app.deeplink;

import app.profile2.AuthState;

public final class AuthStateSwitchMap {
    public static final int[] $SwitchMap$app$profile2$AuthState;

    static {
        int[] map = new int[AuthState.values().length];
        try {
            map[AuthState.LOGGED_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$profile2$AuthState = map;
    }
}
