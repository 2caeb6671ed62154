/*
 * Empty Callback implementation that declares no methods of its own.
 */
package app.feed.refresh;

import app.stash.Callback;

public final class NoOpCallback implements Callback {
}
