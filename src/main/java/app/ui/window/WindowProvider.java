/*
 * Interface for anything that can supply an Android Window.
 */
package app.ui.window;

import android.view.Window;

public interface WindowProvider {
    Window getWindow();
}
