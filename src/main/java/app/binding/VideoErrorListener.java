/*
 * MediaPlayer error listener that logs the what and extra codes as a warning under the tag
 * "UiCommon.Bindings" and reports the error as handled.
 */
package app.binding;

import android.media.MediaPlayer;

import app.stash.Logger2;
import strings.CodeMessageFormatter;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    @Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
        Object lock = Logger2.INSTANCE;
        Logger2.INSTANCE.logWarning("UiCommon.Bindings", CodeMessageFormatter.format(what, extra,
                "Can't play video - media player error codes: what=", ", extra="), null);

        // Returning true tells MediaPlayer the error was handled, so its completion listener is
        // not called afterwards.
        return true;
    }
}
