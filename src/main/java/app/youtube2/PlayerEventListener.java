/*
 * Callbacks an embedded video player uses to report lifecycle, state, errors, metadata, title,
 * buffering, speed, quality and volume changes. Each call passes the EmbeddedPlayer that raised
 * it, so one listener can serve several players.
 */
package app.youtube2;

import app.youtube.EmbeddedPlayer;
import app.youtube.PlayerErrorType;
import app.youtube.PlayerMetadata;
import app.youtube.PlayerStateType;
import app.youtube.QualityLevel;

public interface PlayerEventListener {
    void onBufferProgress(EmbeddedPlayer player, float value);

    void onError(EmbeddedPlayer player, PlayerErrorType error);

    void onMetadata(EmbeddedPlayer player, PlayerMetadata metadata);

    void onPlaybackSpeed(EmbeddedPlayer player, float value);

    void onQuality(EmbeddedPlayer player, QualityLevel quality);

    void onStart(EmbeddedPlayer player);

    void onStateChange(EmbeddedPlayer player, PlayerStateType state);

    void onStop(EmbeddedPlayer player);

    void onTitle(EmbeddedPlayer player, String title);

    void onVolume(EmbeddedPlayer player, float value);
}
