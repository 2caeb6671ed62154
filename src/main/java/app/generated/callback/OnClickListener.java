package app.generated.callback;

import android.view.View;

/**
 * The click listener that a binding sets on its views: it hands each click with its source id back
 * to the binding.
 */
public final class OnClickListener implements View.OnClickListener {

    /** The binding's side; it implements the form that it handles. */
    public interface Listener {
        default void _internalCallbackOnClick(View view, int sourceId) {
        }

        default void onListenerClick(View view, int callbackId) {
        }
    }

    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener) {
        this(listener, 1);
    }

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(view, mSourceId);
        mListener.onListenerClick(view, mSourceId);
    }
}
