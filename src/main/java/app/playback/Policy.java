package app.playback;

/**
 * The policy that a Subscription runs under. Nothing reads a member of it.
 */
public interface Policy {
}
