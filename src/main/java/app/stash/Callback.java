package app.stash;

/**
 * The callback that a category feed hands to its carousel's children (NoOpCallback is the feed's
 * own, which does nothing); the build's code calls none of its members.
 */
public interface Callback {
}
