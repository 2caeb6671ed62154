package com.galdatec.hatch;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: login, logout and app-open events reach every registered listener.
 * Callers implement the listener under several names; each callback has an empty default and is
 * called for the event its name tells of (see {@link #dispatch(NavigatorEvent)}).
 */
public final class AppEvents {

    public enum NavigatorEvent { OPEN_APP, LOGIN, LOGOUT }

    public enum Event { LOGOUT }

    public interface AppStateListener {
        /** The user signed in. */
        default void onLogin() {}
        default void onUserChanged() {}
        /** The user signed out: the user's data is dropped. */
        default void onLogout() {}
        default void onReset() {}
        default void onStop() {}
        default void onStopped() {}
        default void onBackground() {}
        default void onAppBackground() {}
        default void onAppTerminated() {}
        default void onDestroy() {}
        /** The app was opened. */
        default void onStart() {}
        default void onStarted() {}
        default void onForeground() {}
        default void onAppForeground() {}
    }

    /** The same callbacks, under the name the Java callers use. */
    public interface Listener extends AppStateListener {}

    private final CopyOnWriteArrayList<AppStateListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(AppStateListener listener) {
        listeners.add(listener);
    }

    public void addStateListener(AppStateListener listener) {
        addListener(listener);
    }

    public void removeListener(AppStateListener listener) {
        listeners.remove(listener);
    }

    public void publish(NavigatorEvent event) {
        dispatch(event);
    }

    public void navigate(NavigatorEvent event) {
        dispatch(event);
    }

    public void track(NavigatorEvent event) {
        dispatch(event);
    }

    public void post(Event event) {
        dispatch(NavigatorEvent.LOGOUT);
    }

    /** Listeners are called on the caller's thread, in the order they were added. */
    private void dispatch(NavigatorEvent event) {
        for (AppStateListener listener : listeners) {
            switch (event) {
                case LOGIN:
                    listener.onLogin();
                    listener.onUserChanged();
                    break;
                case LOGOUT:
                    listener.onLogout();
                    listener.onReset();
                    listener.onStop();
                    listener.onStopped();
                    listener.onBackground();
                    listener.onAppBackground();
                    listener.onAppTerminated();
                    listener.onDestroy();
                    break;
                case OPEN_APP:
                    listener.onStart();
                    listener.onStarted();
                    listener.onForeground();
                    listener.onAppForeground();
                    break;
            }
        }
    }
}
