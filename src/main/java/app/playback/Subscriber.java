package app.playback;

/**
 * One of a Subscription's subscribers, keyed by its Long id. Nothing calls a member of it.
 */
public interface Subscriber {
}
