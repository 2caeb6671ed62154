package callback;

import android.view.View;

/**
 * The click listener that a binding sets on its views: it hands each click with its source id back
 * to the binding.
 */
public final class ClickCallback implements View.OnClickListener {

    /** The binding's side; it implements the form that it handles. */
    public interface ClickHandler {
        default void onClick(View view, int sourceId) {
        }

        default void handleClick(View view, int sourceId) {
        }

        default void handleCallback(View view, int sourceId) {
        }
    }

    public final ClickHandler handler;
    public final int sourceId;

    public ClickCallback(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view, sourceId);
        handler.handleClick(view, sourceId);
        handler.handleCallback(view, sourceId);
    }
}
